/*
 * Serializable data holder for a named entry with an integer code and a list of CityBean children,
 * each holding its own code, name and selection flag; the accessors read and write the fields
 * directly with no checks, so null lists and names pass through as given.
 */
package com.belsabex.android.homePage.bean;

import java.io.Serializable;
import java.util.List;

public class SupplierCityData implements Serializable {

    private List<CityBean> city;
    private int codeX;
    private String name;

    public List<CityBean> getCity() {
        return city;
    }

    public int getCodeX() {
        return codeX;
    }

    public String getName() {
        return name;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public void setCodeX(int codeX) {
        this.codeX = codeX;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean implements Serializable{

        private int codeX;
        private String name;
        /**
         * Selection state for this child, false until setSelct(true) is called.
         */
        private boolean isSelct;

        public int getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }

        public boolean isSelct() {
            return isSelct;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelct(boolean selct) {
            isSelct = selct;
        }
    }
}
