/*
 * Declares how a graph's type and subtype are listed, read and changed, including point and
 * combination checks, and setting a locale.
 */
package oracle.dss.graph;

import java.util.Locale;
import java.util.Vector;

public interface GraphTypeConverter {

    Vector getTypes();

    GraphTypeAndSubtype getTypeAndSubtype();

    void setTypeAndSubtype(GraphTypeAndSubtype typesubtype);

    boolean isPointType();

    boolean isCombinationType();
    void setLocale(Locale locale);

}
