/*
 * A singleton RxJava nine-argument combiner. It casts each of its nine inputs to a raw List and
 * packs them, in argument order, into one TableZipBean.
 */
package com.jalrevo.util;

import com.jalrevo.bean.TableZipBean;

import io.reactivex.functions.Function9;

import java.util.List;

public final class TableZipFunction implements Function9 {
    public static final TableZipFunction INSTANCE = new TableZipFunction();

    private TableZipFunction() {
    }

    @Override
    public final Object apply(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6, Object t7, Object t8, Object t9) {
        // A non-List argument fails here with ClassCastException, while a null argument passes
        // through the cast unchanged.
        return new TableZipBean((List) t1,
                (List) t2,
                (List) t3,
                (List) t4,
                (List) t5,
                (List) t6,
                (List) t7,
                (List) t8,
                (List) t9);
    }
}
