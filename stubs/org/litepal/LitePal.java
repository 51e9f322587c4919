// Stand-in for LitePal (not served): stores LitePalSupport beans in SQLite (litepal.db in the app's context), a table per class.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.Collection;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        LitePalStore.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        // Finds synchronously before the executor is returned, whereas LitePal's async calls do
        // the work on a background thread.
        return new FindMultiExecutor<>(findAll(modelClass));
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new FluentQuery().findLast(modelClass);
    }

    /** Deletes the records matching conditions (all of them when none is given); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.deleteAll(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        // The delete is done on the calling thread before the executor exists.
        return new UpdateOrDeleteExecutor(deleteAll(modelClass, conditions));
    }

    /** Saves every model in one transaction; false (and nothing kept) if one fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return LitePalStore.saveAll(collection);
    }

    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(Collection<T> collection) {
        return new SaveExecutor(saveAll(collection));
    }
}
