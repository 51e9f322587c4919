/*
 * Holds a list of Strfield entries and one Imgfield, each with a plain getter and setter; the
 * setter stores the reference it is given, so callers share the list they pass in.
 */
package com.jalrevo.module;

import java.util.List;

public class FieldSet {
    private List<Strfield> strfield;
    private Imgfield imgfield;

        public void setStrfield(List<Strfield> strfield) {
            this.strfield = strfield;
        }
        public List<Strfield> getStrfield() {
            return strfield;
        }

        public void setImgfield(Imgfield imgfield) {
            this.imgfield = imgfield;
        }
        public Imgfield getImgfield() {
            return imgfield;
        }

}
