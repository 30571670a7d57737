// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

import java.util.concurrent.atomic.AtomicLong;

/** A field of a part. On a dropoff report a field with the dropoff role takes its dropoff value. */
public class Info {

    private static final AtomicLong nextFieldId = new AtomicLong(1);

    private final Report report;
    private final long position;
    private final long fieldId = nextFieldId.getAndIncrement();
    private final String title;
    private final String type;
    private final boolean required;
    private final InfoParams params = new InfoParams();
    private boolean dropoff;
    private boolean hidden;
    private boolean readOnly;
    private String value = "";
    private String dropoffValue = "";

    Info(Report report, long position, String title, String type, boolean required) {
        this.report = report;
        this.position = position;
        this.title = title;
        this.type = type;
        this.required = required;
    }

    /// Builder

    public void setDropoff(boolean dropoff) {
        this.dropoff = dropoff;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /// Getters

    public long getPosition() {
        return position;
    }

    public long getFieldId() {
        return fieldId;
    }

    public String titleTr() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean getRequired() {
        return required;
    }

    public boolean getDropoff() {
        return dropoff;
    }

    public boolean getHidden() {
        return hidden;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public String getValue() {
        return value;
    }

    public String getDropoffValue() {
        return dropoffValue;
    }

    public boolean haveDropoff() {
        return !dropoffValue.isEmpty();
    }

    public InfoParams getParams() {
        return params;
    }

    /// Functions

    void write(String value) {
        if (report.getDropoff() && dropoff) {
            dropoffValue = value;
        } else {
            this.value = value;
        }
    }

    /** Fails when the field is required and its value for the report's step is empty. */
    public void isCompleted() throws Exception {
        String current = report.getDropoff() && dropoff ? dropoffValue : value;
        if (required && current.isEmpty()) {
            throw new Exception(title + " is required");
        }
    }

    /** Checks that the value is a VIN (17 characters, no I, O or Q); answers on another thread. */
    public void searchVin(VINDelegate delegate) {
        String vin = value.trim().toUpperCase();
        new Thread(() -> {
            if (vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                delegate.onVINSuccess();
            } else {
                delegate.onVINError(new Exception("Not a VIN: " + vin));
            }
        }).start();
    }
}
