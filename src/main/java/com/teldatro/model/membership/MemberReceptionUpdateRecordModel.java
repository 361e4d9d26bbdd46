package com.teldatro.model.membership;

/** One changed field of a reception record edit: dictionaryname (the field), oldRecord and newRecord. */
public class MemberReceptionUpdateRecordModel {

    private String dictionaryname;
    private String oldRecord;
    private String newRecord;

    public String getDictionaryname() {
        return dictionaryname;
    }

    public void setDictionaryname(String dictionaryname) {
        this.dictionaryname = dictionaryname;
    }

    public String getOldRecord() {
        return oldRecord;
    }

    public void setOldRecord(String oldRecord) {
        this.oldRecord = oldRecord;
    }

    public String getNewRecord() {
        return newRecord;
    }

    public void setNewRecord(String newRecord) {
        this.newRecord = newRecord;
    }
}
