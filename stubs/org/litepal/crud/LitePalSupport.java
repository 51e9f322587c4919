// Stand-in for LitePal's LitePalSupport (not served): a model saved to, updated in and deleted from its SQLite table.
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePalSupport {
    /** The row id of this object's record; 0 while it is not saved. */
    transient long baseObjId;

    boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this object, or writes all its fields to its record when it is already saved. */
    public boolean save() {
        return LitePalStore.save(this);
    }

    /**
     * Here the save runs at once on the calling thread, as do saveOrUpdateAsync and deleteAsync.
     * LitePal runs this work on a worker thread.
     */
    public SaveExecutor saveAsync() {
        return new SaveExecutor(save());
    }

    /** Writes all fields to the records that match the conditions, or saves a new one when none does. */
    public boolean saveOrUpdate(String... conditions) {
        return LitePalStore.saveOrUpdate(this, conditions);
    }

    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(saveOrUpdate(conditions));
    }

    /** Writes the fields that differ from a newly made object's to record id. */
    public int update(long id) {
        return LitePalStore.update(this, id);
    }

    public int updateAll(String... conditions) {
        return LitePalStore.updateAll(this, conditions);
    }

    public int delete() {
        return LitePalStore.delete(this);
    }

    public UpdateOrDeleteExecutor deleteAsync() {
        return new UpdateOrDeleteExecutor(delete());
    }
}
