/*
 * Deep copies an object by writing it with Java serialization into an in-memory byte array and
 * reading it straight back, so the copy shares no objects with the original. Every object
 * reachable from the bean's non-transient fields must be serializable for this to work, and
 * subclasses that extend the raw type see the result as Object.
 */
package com.jalrevo.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BaseBean<T> implements Serializable,Cloneable{

    // Deep copy through Java serialization; returns null if the copy fails
    public T objectClone(){
        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;
        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;
        try
        {
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            oo.writeObject(this);
            bi = new ByteArrayInputStream(bo.toByteArray());
            oi = new ObjectInputStream(bi);
            // The cast to T is unchecked, so a T that does not match the runtime class fails with
            // ClassCastException where the caller assigns the result, not here.
            return ((T) oi.readObject());
        }
        catch(Exception e)
        {
            e.getMessage();
            // Any failure ends here, for example a field whose class is not Serializable, so
            // callers must check for null before using the copy.
            return null;
        }
        finally{
            // The byte-array streams hold only memory, so closing them has no effect beyond the
            // object streams that wrap them.
            try {
                if (bo != null) {
                    bo.close();
                }
                if (oo != null) {
                    oo.close();
                }
                if (bi != null) {
                    bi.close();
                }
                if (oi != null) {
                    oi.close();
                }
            }
            catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
