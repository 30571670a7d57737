/*
 * Checks the paged proover source made by ProoverDataFactory against the static Proovers
 * directory. Each test fills the directory in setUp, builds a PagedList over factory.create() with
 * build, and then polls with until while idling the Robolectric main looper, because the directory
 * answers on its own threads. The tests cover paging in pages of ten, search text that invalidates
 * the source once after a delay, a search with no match, a search set before any source exists,
 * and directory errors sent to the shared errors event. tearDown empties the static directory and
 * clears its error so the tests stay independent.
 */
package com.talvivo.sdk.internal.data_source.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.talvivo.sdk.internal.SingleLiveEvent;
import com.talvivo.sdk.internal.data_source.factory.SearchableDataFactory.State;
import com.talvivo.sdk.internal.models.IProover;
import com.talvivo.sdk.internal.models.WPProover;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import proovers.Proover;
import proovers.Proovers;

@RunWith(RobolectricTestRunner.class)
public class ProoverDataFactoryTest {

    /**
     * Handed to the factory in setUp; directoryErrorGoesToTheEmitter reads the failure back from
     * it.
     */
    private final SingleLiveEvent<Throwable> errors = new SingleLiveEvent<>();
    private ProoverDataFactory factory;

    @Before
    public void setUp() {
        // 30 proovers, three of them named with "mar" in any case
        String[] names = {"Marie Curie", "Omar Sy", "Tom MARTIN"};
        for (int i = 0; i < 30; i++) {
            // Indices 0 to 2 get the three names, so they come first in every result in directory
            // order; the rest are "Proover 3" to "Proover 29", and none of those contains "mar".
            Proovers.add(new Proover(i < 3 ? names[i] : "Proover " + i));
        }
        factory = new ProoverDataFactory(errors);
    }

    @After
    public void tearDown() {
        Proovers.clear();
        Proovers.setError(null);
    }

    @Test
    public void pagesTheDirectoryThroughThePagedList() throws Exception {
        PagedList<IProover> list = build(factory.create());
        // The initial load hint is 10, so the first load holds items 0 to 9.
        until(() -> list.size() == 10);
        assertEquals(State.LIST, factory.state.getValue());
        assertEquals("Marie Curie", name(list.get(0)));

        // Touching the last loaded item, index 9, makes the list fetch the next page of ten, items
        // 10 to 19.
        list.loadAround(9);
        until(() -> list.size() == 20);
        assertEquals("Proover 19", name(list.get(19)));
    }

    @Test
    public void searchesWithinHalfASecondInvalidateOnceForTheLastText() throws Exception {
        DataSource<Integer, IProover> first = factory.create();
        factory.setSearch("x");
        Thread.sleep(300);
        factory.setSearch("mar");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.LOADING, factory.state.getValue());
        Thread.sleep(300);
        // This is 600 ms after "x" but only 300 ms after "mar", and the source is still valid, so
        // each new text restarts the wait instead of letting it fire for "x".
        assertFalse(first.isInvalid());

        // Once it is invalidated, the next source is filtered by "mar" alone and gives the three
        // named proovers.
        until(first::isInvalid);
        PagedList<IProover> list = build(factory.create());
        until(() -> list.size() == 3);
        assertEquals("Tom MARTIN", name(list.get(2)));
    }

    @Test
    public void searchMatchingNothingEndsEmpty() throws Exception {
        factory.create();
        factory.setSearch("zzz");
        PagedList<IProover> list = build(factory.create());
        // No name contains "zzz", so the state must end at EMPTY; until waits for this because the
        // load answers on another thread.
        until(() -> factory.state.getValue() == State.EMPTY);
        assertEquals(0, list.size());
    }

    @Test
    public void searchBeforeTheFirstSourceFiltersIt() throws Exception {
        factory.setSearch("mar");
        Thread.sleep(600); // the debounce fires with no source yet
        // The first source ever created already applies the stored text and gives three matches.
        PagedList<IProover> list = build(factory.create());
        until(() -> list.size() == 3);
        assertEquals("Omar Sy", name(list.get(1)));
    }

    @Test
    public void directoryErrorGoesToTheEmitter() throws Exception {
        Exception down = new Exception("directory down");
        Proovers.setError(down);
        build(factory.create());
        // While an error is set, every directory query fails, and the very same exception object
        // must reach errors.
        until(() -> errors.getValue() == down);
    }

    /**
     * The cast assumes that each IProover the factory produces is a WPProover wrapping a directory
     * entry.
     */
    private static String name(IProover proover) {
        return ((WPProover) proover).getRaw().getName();
    }

    /**
     * Fetches run inline on the calling thread and notifications are posted to the main looper, so
     * list changes show up only when the test idles that looper, as until does.
     */
    private static PagedList<IProover> build(DataSource<Integer, IProover> source) {
        Handler main = new Handler(Looper.getMainLooper());
        return new PagedList.Builder<>(source, new PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(10).build())
                .setFetchExecutor(Runnable::run)
                .setNotifyExecutor(main::post)
                .build();
    }

    /**
     * Polls up to 200 times, 10 ms apart (about two seconds), and idles the main looper on each
     * turn so that posted callbacks run; the test fails if the condition is still false.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // what the source posted before the condition came true is delivered too
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
