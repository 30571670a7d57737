// Stand-in for the Go core package `report` (gomobile binding, not available here).
package report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cachedimage.Cachedimage;
import proovers.Proover;
import proovers.Proovers;

/** A section of the report (a vehicle, a person...) with its fields, supports and checklists. */
public class Part {

    private final Report report;
    private final long position;
    private final String title;
    private boolean item;
    private boolean signer;
    private boolean hiddenNote;
    private String note = "";
    private String dropoffNote = "";
    private final List<Info> infos = new ArrayList<>();
    private final List<Support> supports = new ArrayList<>();
    private final List<Checklist> checklists = new ArrayList<>();

    Part(Report report, long position, String title) {
        this.report = report;
        this.position = position;
        this.title = title;
    }

    /// Builder

    public Info addInfo(String title, String type, boolean required) {
        Info info = new Info(report, infos.size(), title, type, required);
        infos.add(info);
        return info;
    }

    public Support addSupport(String title) {
        Support support = new Support(supports.size(), title);
        supports.add(support);
        return support;
    }

    public Checklist addChecklist(String title) {
        Checklist checklist = new Checklist(title);
        checklists.add(checklist);
        return checklist;
    }

    /** Marks the part that fleet items are written into. */
    public void setItem(boolean item) { this.item = item; }
    public void setSigner(boolean signer) { this.signer = signer; }
    public void setHiddenNote(boolean hiddenNote) { this.hiddenNote = hiddenNote; }

    /// Getters

    public long getPosition() { return position; }
    public long getCategorieId() { return report.getCategoryId(); }
    public String getTitle() { return title; }
    public boolean getItem() { return item; }
    public boolean getSigner() { return signer; }
    public boolean getHiddenNote() { return hiddenNote; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getDropoffNote() { return dropoffNote; }
    public void setDropoffNote(String dropoffNote) { this.dropoffNote = dropoffNote; }

    /** Fleet items can be imported into the item part. */
    public boolean hasImportableFields() {
        return item;
    }

    /// Signatures (stored as files, the path is returned)

    public String writeSignature(byte[] bytes) {
        return Cachedimage.write(bytes);
    }

    public String writeSignaturePart(byte[] bytes) {
        return Cachedimage.write(bytes);
    }

    public String writeSignatureInfos(byte[] bytes) {
        return Cachedimage.write(bytes);
    }

    /// Filling

    /** Info 0 gets value; each info whose title is a key of byTitle gets that key's value. */
    void fill(String value, Map<String, String> byTitle) {
        for (Info info : infos) {
            if (info.getPosition() == 0) {
                info.write(value);
            } else if (byTitle.containsKey(info.titleTr())) {
                info.write(byTitle.get(info.titleTr()));
            }
        }
    }

    public void updateByProover(Proover proover) {
        Map<String, String> byTitle = new HashMap<>();
        for (long i = 0; i < proover.infoCount(); i++) {
            byTitle.put(proover.getInfoTr(i), proover.getInfoValue(i));
        }
        fill(proover.getName(), byTitle);
    }

    /** Fills the part from the user's own proover (Proovers.setMe), when one is set. */
    public void itsMe() {
        Proover me = Proovers.getMe();
        if (me != null) {
            updateByProover(me);
        }
    }

    /** A web form's answer: a JSON object of field id to value, written into the matching infos. */
    public void webviewResponce(String response) {
        try {
            JSONObject json = new JSONObject(response);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                for (Info info : infos) {
                    if (String.valueOf(info.getFieldId()).equals(key)) {
                        info.write(json.getString(key));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /// Children

    public long infosCount() { return infos.size(); }
    public Info getInfos(long i) { return infos.get((int) i); }
    public long supportsCount() { return supports.size(); }
    public Support getSupports(long i) { return supports.get((int) i); }
    public long checklistsCount() { return checklists.size(); }
    public Checklist getChecklists(long i) { return checklists.get((int) i); }
}
