// Stand-in for LitePal's FluentQuery (not served): a where/order/limit query on a model's SQLite table.
package org.litepal;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.async.FindExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    String orderBy;
    int limit = -1;
    int offset = -1;

    /** conditions[0] is the SQL where clause as given, the rest its ? values. */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.query(modelClass, conditions, orderBy, limit, offset);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        // The query runs at once on the calling thread, whereas LitePal runs async finds on a
        // background thread.
        return new FindMultiExecutor<>(find(modelClass));
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalStore.query(modelClass, conditions, orderBy != null ? orderBy : "rowid", 1,
                offset);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindExecutor<T> findFirstAsync(Class<T> modelClass) {
        return new FindExecutor<>(findFirst(modelClass));
    }

    public <T> T findLast(Class<T> modelClass) {
        if (orderBy == null && limit < 0 && offset < 0) {
            List<T> list = LitePalStore.query(modelClass, conditions, "rowid DESC", 1, -1);
            return list.isEmpty() ? null : list.get(0);
        }
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
