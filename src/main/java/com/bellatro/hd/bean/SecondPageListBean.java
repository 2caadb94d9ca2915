/*
 * Serializable two-level category: a parent with an id, name and child list, and children with
 * their own id and name. Each level has its own isSelect flag, exposed both as a public field and
 * through an accessor pair. Nothing here keeps the parent and child flags in step.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SecondPageListBean implements Serializable {

    public int id;
    public String name;
    public ArrayList<ChildBean> childrenVos;
    /**
     * The selection flag is a normal field, so it is saved along with the data when serialized.
     */
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Static and Serializable, so children can be created and serialized on their own.
     */
    public static class ChildBean implements Serializable {
        public int id;
        public String name;

        public boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
