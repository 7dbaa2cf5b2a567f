package oracle.dss.util;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 *  Describes current version information for oracle.dss library classes.
 */
public class VersionInfo
{

/** Build version number is stored under this property name. */ 
public final static String BUILD_VERSION = "ComponentBuildVersion";
/** Build type is stored under this property name. */ 
public final static String BUILD_MODE = "ComponentBuildMode";
/** Build package name is stored under this property name. */ 
public final static String PACKAGE_NAME = "RuntimePackageName";
/** The url for the jar file containing the class is stored under this property name. */ 
public final static String SOURCE_URL = "RuntimeURL";

private static final String VERSION_FILENAME = "version.txt";

/**
 *  Returns the version properties of the jar file containing the class.
 *  The returned Properties will contain the following keys:
 *    <ul>
 *      <li><code>ComponentBuildVersion</code>, the version of the jar file</li>
 *      <li><code>ComponentBuildMode</code>, the compatibility mode of the
 *          jar file</li>
 *      <li><code>RuntimePackageName</code>, the jar package name, e.g.
 *          oracle.dss.util</li>
 *      <li><code>RuntimeURL</code>, the URL of the jar file or package
 *          directory from which the class was loaded</li>
 *    </ul>
 *
 *  @param theClass The class for which version information is desired
 */
public static Properties getProperties(Class theClass) {
  return getProperties(theClass.getName());
}

/**
 *  Returns the version properties of the jar file containing the class.
 *  The returned Properties will contain the following keys:
 *    <ul>
 *      <li><code>ComponentBuildVersion</code>, the version of the jar file</li>
 *      <li><code>ComponentBuildMode</code>, the compatibility mode of the
 *          jar file</li>
 *      <li><code>RuntimePackageName</code>, the jar package name, e.g.
 *          oracle.dss.util</li>
 *      <li><code>RuntimeURL</code>, the URL of the jar file or package
 *          directory from which the class was loaded</li>
 *    </ul>
 *
 *  @param theObject An object from the class for which version information is desired
 */
public static Properties getProperties(Object theObject) {
  return getProperties(theObject.getClass().getName());
}

/**
 *  Returns the version properties of the jar file containing the class.
 *  The returned Properties will contain the following keys:
 *    <ul>
 *      <li><code>ComponentBuildVersion</code>, the version of the jar file</li>
 *      <li><code>ComponentBuildMode</code>, the compatibility mode of the
 *          jar file</li>
 *      <li><code>RuntimePackageName</code>, the jar package name, e.g.
 *          oracle.dss.util</li>
 *      <li><code>RuntimeURL</code>, the URL of the jar file or package
 *          directory from which the class was loaded</li>
 *    </ul>
 *
 *  @param className The name of the class for which version information is desired
 */
public static Properties getProperties(String className) {
  // Dots become slashes, so "oracle.dss.util.Utility" is first looked up as
  // "/oracle/dss/util/Utility/version.txt".
  return getProperties(className.replace('.','/'), new Properties());
}

/**
 *  Returns the value of the specified property from the jar file
 *  containing the class.  If no version file is found for the class,
 *  looks through the package hierarchy for the class.
 *
 *  @param theClass The class for which version information is desired
 *  @param key The name of theproperty
 */
public static String getProperty(Class theClass, String key) {
  Hashtable ht = getProperties(theClass);

  if(ht != null) {
    return (String)ht.get(key);
  } else {
    return null;
  }
}



/**
 *  Returns the value of the specified property from the jar file
 *  containing the class.  If no version file is found for the class,
 *  looks through the package hierarchy for the class.
 *
 *  @param theObject An object from the class for which version information is desired
 *  @param key The name of theproperty
 */
public static String getProperty(Object theObject, String key) {
  Hashtable ht = getProperties(theObject);

  if(ht != null) {
    return (String)ht.get(key);
  } else {
    return null;
  }
}

/**
 *  Returns the value of the specified property from the jar file
 *  containing the class.  If no version file is found for the class,
 *  looks through the package hierarchy for the class.
 *
 *  @param className The name of the class for which version information is desired
 *  @param key The name of theproperty
 */
public static String getProperty(String className, String key) {
  // This is the same lookup as getProperties(String). A null result means no version file was
  // found anywhere up the hierarchy.
  Hashtable ht = getProperties(className.replace('.','/'), new Properties());

  if(ht != null) {
    return (String)ht.get(key);
  } else {
    return null;
  }
}

/**
 *  Loads the version file for the given package path, walking up the
 *  package hierarchy until one is found.
 *
 *@param  classPackage  Package where version.txt should live.
 *@param  props         Properties where resulting info will be stored.
 *@return               Depending on how well the request works ... null,
 *      <code>props</code> if filled successfuly, or the results of a recursive call
 */
private static Properties getProperties(String classPackage, Properties props) {
  try {
    // The leading slash makes the path absolute on the class path rather than relative to this
    // class's package.
    String resourcePath = "/" + classPackage + "/" + VERSION_FILENAME;
    InputStream is = (versionInfoClass ==null? (versionInfoClass = classForName("oracle.dss.util.VersionInfo")):versionInfoClass).getResourceAsStream(resourcePath);

    if(is != null) {
      props.load(is);
      // These keys are set after load, so they override any value the file itself holds for them.
      props.put(PACKAGE_NAME, classPackage.replace('/','.'));
      props.put(SOURCE_URL, (versionInfoClass ==null? (versionInfoClass = classForName("oracle.dss.util.VersionInfo")):versionInfoClass).getResource(resourcePath).toString());
    } else {
      // Walk up one level, e.g. "oracle/dss/util" retries as "oracle/dss". The recursion goes
      // through getProperties(String), which starts a fresh Properties. A name without a slash
      // ends the search with null, so "/version.txt" at the root is never read.
      int i = classPackage.lastIndexOf('/');
      if(i > 0) {
        return getProperties(classPackage.substring(0, i));
      } else {
        props = null;
      }
    }
  } catch (Exception ex) {
    // A failure while loading is treated like a missing file and moves up the hierarchy the same
    // way.
    int i = classPackage.lastIndexOf('/');
    if(i > 0) {
      return getProperties(classPackage.substring(0, i));
    } else {
      props = null;
    }
  }
  return props;
}

/**
 * This is filled on the first lookup and reused afterwards.
 */
static Class versionInfoClass;
static Class classForName(String myClass)
{
  try {
    return Class.forName(myClass);
  } catch (ClassNotFoundException e) {
    // The checked exception becomes an Error, so callers need no handler for it.
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
