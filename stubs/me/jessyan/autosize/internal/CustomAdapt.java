// Stand-in for AutoSize's CustomAdapt (not served): an activity's own design size in dp and the side it is measured on.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
