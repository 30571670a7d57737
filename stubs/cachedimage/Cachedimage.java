// Stand-in for the Go core package `cachedimage` (gomobile binding, not available here): an image
// cache that stores each image as a real file under a temporary directory and finds it by id.
package cachedimage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cachedimage {

    private static final Map<Long, String> paths = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1);
    private static File dir;

    /** Writes the image to a new file and returns its id. */
    public static long put(byte[] bytes) {
        long id = nextId.getAndIncrement();
        try {
            synchronized (paths) {
                if (dir == null) {
                    dir = Files.createTempDirectory("cachedimage").toFile();
                }
            }
            File file = new File(dir, "img-" + id + ".jpg");
            Files.write(file.toPath(), bytes);
            paths.put(id, file.getAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return id;
    }

    /** The file of the image with that id, "" when there is none. */
    public static String getPath(long id) {
        return paths.getOrDefault(id, "");
    }

    /** Writes the image and returns its file path. */
    public static String write(byte[] bytes) {
        return getPath(put(bytes));
    }
}
