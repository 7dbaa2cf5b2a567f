/*
 * Keeps an ordered list of distinct type strings in a Vector. addType appends a string only when
 * containsType reports MAP_TYPE_NOT_FOUND, and the constructors and merge all add through it, so
 * repeats are dropped. The linear index scan in containsType also backs isSuperset. clone copies
 * the map by calling the runtime class's Enumeration constructor.
 */
package oracle.dss.util;

import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractMap extends Vector implements Cloneable {
    public static final int MAP_TYPE_NOT_FOUND = -1;

    public AbstractMap() {
        super();
    }

    /**
     * Adds the enumeration's strings in order, skipping repeats.
     */
    public AbstractMap(Enumeration enum_) {
        super();
        mergeEnum(enum_);
    }

  
    /**
     * A null array gives an empty map.
     */
    public AbstractMap(String [] types) {
      super();
  		  super.removeAllElements();
        if(types!=null){
    		  for(int i=0;i<types.length;i++){
			  addType(types[i]);
        }
		}
    }

    public AbstractMap(String type) {
        super();

        super.removeAllElements();
        addType(type);
    }

    public void addType(String newType) {
        if (containsType(newType) == MAP_TYPE_NOT_FOUND) {
            addElement(newType);
        }
    }

    public int containsType(String type) {
        int index = 0;

        for (Enumeration e = types(); e.hasMoreElements(); index++) {
            if (type.equals(e.nextElement())) {
                return index;
            }
        }

        return MAP_TYPE_NOT_FOUND;
    }

    /**
     * Every type of the argument must be present here, so an empty argument gives true.
     */
    public boolean isSuperset(AbstractMap abstractMap) {
        for (Enumeration e = abstractMap.types(); e.hasMoreElements();) {
            if (containsType((String) e.nextElement()) == MAP_TYPE_NOT_FOUND) {
                return false;
            }
        }

        return true;
    }

    public void merge(AbstractMap abstractMap) {
        mergeEnum(abstractMap.types());
    }

    private void mergeEnum(Enumeration enum_) {
        while (enum_.hasMoreElements()) {
            addType((String) enum_.nextElement());
        }
    }

    public boolean removeType(String type) {
        return super.removeElement(type);
    }

    /**
     * Indices at or past the element count give null instead of throwing.
     */
    public String getTypeAt(int index) {
        if (index < elementCount) {
            return (String) elementData[index];
        }

        return null;
    }

    public Enumeration types() {
        return super.elements();
    }

    public Object clone() {
        try {
            // The runtime class needs a public constructor taking an Enumeration; if the lookup or
            // the construction fails, clone returns null.
            AbstractMap newMap =
                (AbstractMap) getClass().getConstructor(new Class[]{enumerationClass
                                                        == null ?
                                                        (enumerationClass =
                                                         classForName("java.util.Enumeration")) :
                                                        enumerationClass}).newInstance(new Object[]{types()});

            return newMap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lazily cached Enumeration class, used for the constructor lookup in clone.
     */
    static Class enumerationClass;
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
