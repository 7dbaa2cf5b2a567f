/*
 * Serves as a list resource bundle that maps two merge-related message keys to texts prefixed with
 * the BIB-3000 and BIB-3001 error codes.
 */
package oracle.dss.rules.resource;

import java.util.ListResourceBundle;

public class RuleBundle extends ListResourceBundle {

   static final Object[][] resources = {
      {"No Mergeable provided", "BIB-3000 No Mergeable provided"},
      {"Attempt to call merge(Mergeable) on an incompatible Mergeable class.", "BIB-3001 Attempt to call merge(Mergeable) on an incompatible Mergeable class."}
   };
   
   protected Object[][] getContents(){
      return resources;
   }
}
