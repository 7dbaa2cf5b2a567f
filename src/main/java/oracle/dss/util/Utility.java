package oracle.dss.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>Utility</code> provides common utility methods.
 */
public class Utility
{
  public static final int START_UNDERLINE  = 2;

  public static final int SPACE_UNDERLINE  = 2;

  /** Performs a deep clone of the source vector. */
  public static Vector cloneVector(Vector source) throws CloneNotSupportedException {
    Vector clone = new Vector();
    Enumeration e = source.elements();
    while(e.hasMoreElements())
    {
      Object obj = e.nextElement();
      if(obj != null) {
        if(obj instanceof VectorClone)
          clone.addElement(((VectorClone)obj).clone());
        else
          clone.addElement(obj);
      }
      else clone.addElement(obj);
    }
    return clone;
  }

  /** Perform a deep clone of the source Hashtable. */
  public static Hashtable cloneHashtable(Hashtable source)
      throws CloneNotSupportedException {
    Hashtable clone = new Hashtable();
    Enumeration e = source.keys();
    while(e.hasMoreElements())
    {
      Object key = e.nextElement();
      clone.put(key, ((VectorClone)source.get(key)).clone());
    }
    return clone;
  }

  /**
   *  Returns bolean stating whether the two provided Hashtables are equivalent.  Each key of the first
   *  table is looked up in the second, and the values are compaired with compareObj().
   *  @param table1 The first hashtable to compair.
   *  @param table2 The second hashtable to compaire.
   *  @return  Boolean True if the hashtables match, false otherwise.
   */
  public static boolean compareHashtables( Hashtable table1, Hashtable table2 )
  {
    if( table1 == null && table2 == null )
      return( true );
    if( table1 == null || table2 == null )
      return( false );

    if( table1.size() != table2.size() )
      return( false );

    Enumeration keys1 = table1.keys();
    Enumeration keys2 = table2.keys();
    Object obj1;
    Object obj2;
    while(keys1.hasMoreElements())
    {
      obj1 = keys1.nextElement();
      if( !table2.containsKey( obj1 ) )
        return( false );
      obj2 = table2.get( obj1 );
      obj1 = table1.get( obj1 );
      if( !compareObj( obj1, obj2 ) )
        return( false );
    }
    return( true );
  }

  /**
   *  Performs a shallow copy of the source array.
   *  @param source The source object to copy.
   *  @return Returns the copy of the object.
   */
  public static Object [][] arraycopy( Object[][] source )
  {
    if( source == null )
      return( null );
    Object [][] dest = (Object[][])Array.newInstance(source.getClass().getComponentType().getComponentType(), new int[]{source.length, 5});
    for( int i=0; i<source.length; i++ )
      dest[i] = arraycopy( source[i] );
    return( dest );
  }

  /**
   *  Performs a shallow copy of the source array.
   *  @param source The source object to copy.
   *  @return Returns the copy of the object.
   */
  public static Object [] arraycopy( Object[] source )
  {
    if( source == null )
      return( null );
    Object[] dest = (Object[])Array.newInstance(source.getClass().getComponentType(), source.length );
    System.arraycopy( source, 0, dest, 0, source.length );
    return( dest );
  }

  /**
   * Copies the vector contents into an array.
   * @param vector Vector to convert to an array
   * @return Object[] Returns an array of objects containing the vector contents
   * in sequential order.
   */
  public static Object[] copyVectorToArray(Vector vector)
  {
    if(vector.size() == 0)
      return null;

    Enumeration v = vector.elements();
    Object o = null;
  while(v.hasMoreElements() && o == null) {
    o = v.nextElement();
  }

  if(o == null)
    return null;

    // The array's component type is the class of the first non-null element,
    // or Object when the elements are not all of that class
    Class cls = o.getClass();
    while(v.hasMoreElements()) {
      Object next = v.nextElement();
      if(next != null && !cls.isInstance(next)) {
        cls = Object.class;
        break;
      }
    }
    Object[] array = (Object[])Array.newInstance(cls, vector.size());

    vector.copyInto(array);

    return array;
  }

  /**
   * Copies an array into a vector.
   * @param array Array to convert to vector
   * @return Vector Returns a vector containing the array contents
   * in sequential order.
   */
  public static Vector copyArrayToVector(Object[] array)
  {
    if(array == null)
      return new Vector();

    Vector vector = new Vector(array.length);
    for(int i=0; i < array.length; i++)
      vector.addElement(array[i]);

    return vector;
  }

  /**
   *  Function compare whether the contents of two vectors are equivalent.  Can be stated more strinctly, they have the same content
   *  assosiated with the same indexes.
   *  @param vec1   Vector to compair.
   *  @param vec2   Vector to compair.
   *  @return Boolean     True if the vectors contain the same objects in the same order ( with equals ).
   *       false if the vectors are unequal.  If two Vectors, both stating to be null, return true.
   */
   public static boolean compareVectors( Vector vec1, Vector vec2 )
   {
      if( vec1 == vec2 )
         return( true );
      if( vec1 == null || vec2 == null )
         return( false );

      if( vec1.size() != vec2.size() )
         return( false );

      Object obj = null, obj2 = null;
      for( int i=0; i<vec1.size(); i++ )
      {
         obj = vec1.elementAt( i );
         obj2 = vec2.elementAt( i );
	      if( obj == null ) {
		      if( obj2 != null )
		         return( false );
         } else if( !obj.equals( obj2 ) )
            return( false );
      }
      return( true );
   }

   /**
    * @return true if arrays are of same length and have same elements
    */
   public static boolean compareLists(String[] a, String[] b)
   {
     if (a == b)
       return true;
     if (a == null || b == null)
       return false;
     if (a.length != b.length)
       return false;
     boolean contains = false;
     for (int i = 0; i < a.length; i++)
     {
       for (int j = 0; j < b.length; j++)
       {
         if (b[j].equals(a[i]))
         {
           contains = true;
           break;
         }
       }
       if (contains == false)
         return false;
       contains = false;
     }
     return true;
   }

   /**
    * @return true if arrays have the same length and the same elements in the same order
    */
   public static boolean compareListsExact(String[] a, String[] b)
   {
     if (a == b)
       return true;
     if (a == null || b == null)
       return false;
     if (a.length != b.length)
       return false;
     for (int i = 0; i < a.length; i++)
     {
       if (!a[i].equals(b[i]))
         return false;
     }
     return true;
   }

   /**
    * A two-dimensional array is flattened to one dimension.
    * @return String[] Returns an array containing the elements of each row
    * in sequential order.
    */
    public static String[] flattenArray(String[][] data)
    {
       if (data == null)
          return null;
       int len = 0;
       for (int i=0; i<data.length; i++)
       {
          len += data[i].length;
       }
       String[] result = new String[len];
       int n = 0;
       for (int i=0; i<data.length; i++)
       {
          for (int j=0; j<data[i].length; j++)
          {
             result[n++] = data[i][j];
          }
       }

       return result;
    }

    /** This method returns a string representing a generic object.  If the
    *   object is an Array, each element is represented similarly, nested in
    *   curly braces.  If the object is not an array type, then toString() is
    *   used.  <BR>
    *
    *   <B>Example:</B><BR>
    *   <PRE>
    *     String array[] = {"a","b","c"};
    *     Object obj = Utility.arrayToString( array );
    *   </PRE>
    *   Sets the String object <code>obj</code> to {a,b,c}.<BR>
    *
    *   <B>Parameters:</B><BR>
    *   value - the object to convert to a string representation.<BR>
    *
    *   <B>Returns:</B><BR>
    *   String - the string representation of value.  The elements of nested
    *   Objects are separated by commas, and nested objects are contained by
    *   braces. <BR>
    *   Note: values are separated by a comma, and not a space.<BR>
    */

   public static String arrayToString(Object value)
   {
		if (value == null)
			return null;
      String result;
      result = null;
      if( value.getClass().isArray() )
      {
         result = "{";
         Object element;
         int lastNdx = Array.getLength(value)-1;
         for( int i=0; i<lastNdx; i++ )
         {
            element = Array.get( value, i );
            if (element != null && element.getClass().isArray())
               result += arrayToString(element)+",";
            else
               result += element + ",";
         }
         if( lastNdx >= 0 )
         {
            element = Array.get(value, lastNdx);
            if (element != null && element.getClass().isArray())
               result += arrayToString(element);
             else
               result += element;
         }
         result += "}";
      }
      else
      {
         result = value.toString();
      }
      return( result );
   }

  // Turn the object into a string of hex numbers; null if it cannot be serialized
  public static String ObjectToString(Object object) {
    // Turn the object into an ArrayOutputStream of bytes
    String strResult = new String();
    byte arrByte[] = null;
    try {
      ByteArrayOutputStream objByteArrayOutputStream = new ByteArrayOutputStream();
      ObjectOutputStream objObjectOutputStream = new ObjectOutputStream (objByteArrayOutputStream);
      objObjectOutputStream.writeObject(object);
      objObjectOutputStream.flush();
      arrByte = objByteArrayOutputStream.toByteArray();

      // Turn the bytes into a string of hex chars
      for (int i = 0; i < arrByte.length; i++) {
         // Convert the byte to an int and make sure it's zero-filled on the left
         int nNextByte;
         nNextByte = arrByte[i];
         if (nNextByte < 0)
            nNextByte += 256;
         else if ((nNextByte >= 0) && (nNextByte < 16))
            strResult += "0";
         strResult += Integer.toHexString(nNextByte);
      }
    } catch (Exception e) {
        System.out.println(e);
        strResult = null;
    }
    return strResult;
  }

  // Turn the string of hex numbers into an object
  public static Object StringToObject(String savedString) {
    byte objBytes[] = new byte[savedString.length()/2];
    Object objResult = null;

    int i = 0;
    for(int nNextByteIn = 0; nNextByteIn < savedString.length();nNextByteIn +=2,i++)
    {
      int bb = Integer.parseInt(savedString.substring(nNextByteIn, nNextByteIn+2),16);
      objBytes[i] = new Integer(bb).byteValue();
    }
    try {
      ByteArrayInputStream objByteArrayInputStream = new ByteArrayInputStream(objBytes);
      ObjectInputStream objObjectInputStream = new ObjectInputStream(objByteArrayInputStream);
      objResult = objObjectInputStream.readObject();
    } catch (Exception e) {
        System.out.println(e);
    }
    return objResult;
  }

  /**
   *  Instantiate a class given a classname.
   *
   *  @param className    class to reflect
   *  @param parameters   signature of the class
   *  @param initArgs    array representing initialization values
   *  @param errorHandler   Object to hold and manage errors.
   *  @return  Object object if reflection succeeds, null otherwise.
   *
   *  Usage e.g.:
   *      Object protected_obj = instantiateClass(
   *        "string1",
   *        new Class [] { Integer.TYPE, ErrorHandler.class },
   *        new Object [] { new Integer(1), errorHandler }, errorHandler );
   */
  public static Object instantiateClass(
    String className,
    Class [] parameters,
    Object [] initArgs,
    ErrorHandler errorHandler)
  {
        Object obj = null;
    if (className != null)
    {
      Class cls2=null;

      try {
               cls2 = Class.forName(className);
      } catch (ClassNotFoundException ex) {
          if (errorHandler != null) {
              errorHandler.error(ex, "Utility", "instantiateClass");
        }
        }
      if ((cls2 != null) && (parameters != null))
      {
        Constructor constructor = null;
        try {
          constructor = cls2.getConstructor(parameters);
          } catch (NoSuchMethodException ex) {
              if (errorHandler != null) {
                  errorHandler.error(ex, "Utility", "instantiateClass");
            }
            }
        if ((constructor != null ) && (initArgs != null)) {
          try {
            obj = constructor.newInstance(initArgs);
            } catch (Exception ex) {
                if (errorHandler != null) {
                    errorHandler.error(ex, "Utility", "instantiateClass");
              }
          }
        }
      }
    }
        return( obj );
  }

  /** Determines if the vector of objects are contained in this container.*/
  public static boolean contains(Vector container, Vector items) {
    // If the length of the container is less than the length of items->return false
    if(container.size() < items.size()) {
      return false;
    }
    // Go through the loop for each element of the vector items
    Enumeration itemsEnum = items.elements();
    while(itemsEnum.hasMoreElements()) {
      if(!container.contains(itemsEnum.nextElement())) {
        return false;
      }
    }
    return true;
  }

  public static boolean compareObj( Object obj1, Object obj2 )
  {
    boolean result;
    if( obj1 != null )
      result = obj1.equals( obj2 );
    else if( obj2 != null )
      result = obj2.equals( obj1 );
    else result = true;
    return( result );
  }

  /**
   *  Compairs two version numbers returning -1,0 or 1 if the first
   *  parameter is less than, equivalent, or greater than the second.
   *  Will accept any number of decimal parts to
   *  generate the version.  Does not assume any multiples
   *  of 10 in any part.
   *
   *  @param version1   The first value for compairison.
   *  @param version2   the second value for compairison.
   *
   *  @return   <0 if version1 < version2 <br>
   *            =0 if version1 == version2 <br>
   *            >0 if version1 > version2
   *
   */
   public static int compareXMLVersions( String version1, String version2 )
   {
      int v1[] = _convertXMLVersionToIntArray( version1 );
      int v2[] = _convertXMLVersionToIntArray( version2 );

        int result = 0;
        for( int i=0; i<v1.length; i++ ) {
            if( v2.length < i+1 )
                return( 1 );

            if( v1[i] < v2[i] ) {
                result = -1;
                break;
            }
            if( v1[i] > v2[i] ) {
                result = 1;
                break;
            }
        }

        if( result == 0 ) {
            if( v1.length == v2.length )
                result = 0;
            else result = -1;
        }

        return( result );
   }

    /**
     *  Converts a string of the form '1.0.0' to {1,0,0}.
     */
    private static int[] _convertXMLVersionToIntArray( String version )
    {
        StringTokenizer st = new StringTokenizer( version, "." );
        Integer temp = null;
   int vals[] = new int[st.countTokens()];
        int n = 0;
        String val;
   while( st.hasMoreTokens() )
   {
       val = st.nextToken();
       temp = null;
       try {
           temp = Integer.valueOf( val );
       } catch( NumberFormatException nfe ) {
           temp = new Integer(0);
       }
            vals[n++] = temp.intValue();
   }
   return( vals );
    }
}
