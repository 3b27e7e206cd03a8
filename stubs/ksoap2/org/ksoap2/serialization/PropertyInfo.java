// A small stand-in for the ksoap2-android class of this name, written from this app's calls: one
// named request parameter. The app sets the name (by setName or the public field), the value
// (a String, possibly null, an Integer or a Boolean) and a type it does not otherwise rely on.
package org.ksoap2.serialization;

public class PropertyInfo {

    /** The parameter's element name; Announcements writes this field directly. */
    public String name;

    private Object value;
    private Object type;

    public PropertyInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** Kept for completeness; the request text comes from the value, not from this type. */
    public void setType(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }
}
