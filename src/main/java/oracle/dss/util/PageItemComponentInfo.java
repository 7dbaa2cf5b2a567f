package oracle.dss.util;

/**
 * This class provides component information for page items (layers on
 * the edge of a grid). 
 *
 * @see ValueQDR
 */
public class PageItemComponentInfo extends ComponentInfo {

   /**
    * Constructs page layer component with ID of pageItem.
    */
   public PageItemComponentInfo(int pageItem) {
      // Only the page item index is kept. The edge is fixed to the page edge in getQDR.
      super();
      _pageItem = pageItem;
   }


   /** 
    * Creates a duplicate <code>PageItemComponentInfo</code> object.
    */
   public Object clone() {
      return(new PageItemComponentInfo(_pageItem));
   }
   
   public int getPageItem() {
      return(_pageItem);
   }
   
   /**
    * Compares this object with the specified object. Two 
    * <code>PageItemComponentInfo</code> objects are equal only if their page 
    * number values are equal.
    *
    * @param obj the other object
    */
   public boolean equals(Object obj) {
      PageItemComponentInfo c = null;
      try {
        // null and subclass instances both pass the cast. null is then rejected below.
        c = (PageItemComponentInfo)obj;
      }
      catch (ClassCastException e) {
         return(false);
      }
      return(c != null && _pageItem == c._pageItem);
   }

   /**
    * Create a ValueQDR for the specified page component.
    * @param access the DataAccess to use to generate the QDR
    * @param dimFlags the one's bits for each dimension of the QDR that
    *        will <em>not</em> be set as a context QDR dimension.
    *        The context QDR dimensions are the dimensions that are
    *        <em>not</em> explicitly set when the QDR is generated.
    */
   public QDR getQDR(DataAccess access, int dimFlags) {
      try {
           // Always asks for a layer QDR on PAGE_EDGE, with the page item as the layer. Any
           // exception yields null.
           return(access.getLayerQDR(DataDirector.PAGE_EDGE, _pageItem, dimFlags));
      }
      catch (Exception e) {
         return(null);
      }
   }

   /**
    * Returns a 32 bit hash code for this object.
    */
   public int hashCode() {
      return(_pageItem ^ (_pageItem >> 32));
   }

   /**
    * Returns a <code>String</code> representation of this page item.
    */
   public String toString() {
      // Example output: "pageItem=2".
      return("pageItem=" + _pageItem);
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private Data Variables

   private int _pageItem;
}
