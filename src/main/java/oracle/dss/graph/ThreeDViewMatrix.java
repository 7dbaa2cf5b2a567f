/*
 * Exposes a graph's 3D view settings as get/set properties: focus, projection, light source, pan,
 * size, translation, viewer position, wall thickness and zoom. The live values are held in the PFJ
 * object, which is cast to PerspectiveBase on every access. Each getter reads from that object and
 * each setter writes to it, and numeric setters reject values outside 0 to 100 by logging through
 * the graph's error handler. The protected fields are not the live values: the constructor fills
 * them from GraphDefaultValues, and getXML compares against them to decide what to write. setXML
 * reads the same property names back through the setters, so range checks also apply to loaded
 * values.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.PerspectiveBase;

/**
 * Holds no copy of the live settings: every getter asks m_pfj, so changes made to that object
 * elsewhere show up here at once.
 */
public class ThreeDViewMatrix {
    /**
     * The constructor overwrites these initializer literals, so the baseline that getXML compares
     * against is whatever GraphDefaultValues returns, not the numbers written here.
     */
    protected double           focusFactor = 50.0;
    protected boolean          isometricProjection = false;
    protected double           lightSourceX = 0.0;
    protected double           lightSourceY = 40.0;
    protected double           lightSourceZ = 100.0;
    protected double           panX = 39.3;
    protected double           panY = 60.7;
    protected double           sizeX = 30.0;
    protected double           sizeY = 25.0;
    protected double           sizeZ = 30.0;
    protected boolean          squareRisers = true;
    protected double           translationX = 65.0;
    protected double           translationY = 42.5;
    protected double           translationZ = 50.0;
    protected double           viewerX = 50.0;
    protected double           viewerY = 49.0;
    protected double           viewerZ = 36.8;
    protected double           wallThickX = 20.0;
    protected double           wallThickY = 20.0;
    protected double           wallThickZ = 20.0;
    protected double           zoomFactor = 50.0;
    /**
     * Used only to reach the error handler when a numeric setter rejects a value.
     */
    private Graph              m_graph;

    /**
     * pfj is stored without a cast, so a PFJ that is not a PerspectiveBase is accepted here and
     * only fails with ClassCastException at the first getter or setter call.
     */
    public ThreeDViewMatrix(Graph graph, PFJ pfj){
        m_pfj = pfj;
        m_graph = graph;
        // These assignments snapshot the defaults into fields and do not push them into m_pfj, so
        // the live cube settings keep whatever values the PFJ already holds.
        focusFactor         = GraphDefaultValues.get3DViewMatrixFocusFactor() ;
        isometricProjection = GraphDefaultValues.get3DViewMatrixIsometricProjection();
        lightSourceX        = GraphDefaultValues.get3DViewMatrixLightSourceX() ;
        lightSourceY        = GraphDefaultValues.get3DViewMatrixLightSourceY() ;
        lightSourceZ        = GraphDefaultValues.get3DViewMatrixLightSourceZ() ;
        panX                = GraphDefaultValues.get3DViewMatrixPanX() ;
        panY                = GraphDefaultValues.get3DViewMatrixPanY() ;
        sizeX               = GraphDefaultValues.get3DViewMatrixSizeX() ;
        sizeY               = GraphDefaultValues.get3DViewMatrixSizeY() ;
        sizeZ               = GraphDefaultValues.get3DViewMatrixSizeZ() ;
        squareRisers        = GraphDefaultValues.get3DViewMatrixSquareRisers() ;
        translationX        = GraphDefaultValues.get3DViewMatrixTranslationX() ;
        translationY        = GraphDefaultValues.get3DViewMatrixTranslationY() ;
        translationZ        = GraphDefaultValues.get3DViewMatrixTranslationZ() ;
        viewerX             = GraphDefaultValues.get3DViewMatrixViewerX() ;
        viewerY             = GraphDefaultValues.get3DViewMatrixViewerY() ;
        viewerZ             = GraphDefaultValues.get3DViewMatrixViewerZ() ;
        wallThickX          = GraphDefaultValues.get3DViewMatrixWallThickX() ;
        wallThickY          = GraphDefaultValues.get3DViewMatrixWallThickY() ;
        wallThickZ          = GraphDefaultValues.get3DViewMatrixWallThickZ() ;
        zoomFactor          = GraphDefaultValues.get3DViewMatrixZoomFactor() ;
    }

    /**
     * Returns the live value from the PerspectiveBase, which can differ from the focusFactor field
     * once a setter or setXML has run.
     */
    public double getFocusFactor(){
        return ((PerspectiveBase) m_pfj).getCubeFocusFactor();
    }

    public void setFocusFactor(double newValue){
        // Both bounds are inclusive: 100 is stored, while 100.5 is logged as invalid and the
        // previous value is kept, with no exception reaching the caller.
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid focus factor", this.getClass().getName(), "setFocusFactor(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeFocusFactor(newValue);
    }

    public boolean isIsometricProjection(){
        return ((PerspectiveBase) m_pfj).getCubeIsometricProjection();
    }

    /**
     * Boolean settings have no range to check, so unlike the numeric setters they are passed
     * straight through.
     */
    public void setIsometricProjection(boolean newValue){
        ((PerspectiveBase) m_pfj).setCubeIsometricProjection(newValue);
    }

    public double getLightSourceX(){
        return ((PerspectiveBase) m_pfj).getCubeLightSourceX();
    }

    /**
     * Since the method returns void, a rejected value shows up only as the logged message, and the
     * light source keeps its prior X coordinate.
     */
    public void setLightSourceX(double newValue) {
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid Light SourceX", this.getClass().getName(), "setLightSourceX(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeLightSourceX(newValue);
    }

    public double getLightSourceY(){
        return ((PerspectiveBase) m_pfj).getCubeLightSourceY();
    }

    public void setLightSourceY(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid light Source Y", this.getClass().getName(), "setLightSourceY(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeLightSourceY(newValue);
    }

    public double getLightSourceZ(){
        return ((PerspectiveBase) m_pfj).getCubeLightSourceZ();
    }

    public void setLightSourceZ(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid light Source", this.getClass().getName(), "setLightSourceZ(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeLightSourceZ(newValue);
    }

    public double getPanX(){
        return ((PerspectiveBase) m_pfj).getCubePanX();
    }

    /**
     * panX and panY share the same log message, so the method-name argument is what tells the two
     * apart in the log.
     */
    public void setPanX(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid pan value", this.getClass().getName(), "setPanX(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubePanX(newValue);
    }

    public double getPanY(){
        return ((PerspectiveBase) m_pfj).getCubePanY();
    }

    public void setPanY(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid pan value", this.getClass().getName(), "setPanY(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubePanY(newValue);
    }

    public double getSizeX(){
        return ((PerspectiveBase) m_pfj).getCubeSizeX();
    }

    /**
     * The three size setters also share one message; only the third argument identifies which axis
     * was rejected.
     */
    public void setSizeX(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid size", this.getClass().getName(), "setSizeX(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeSizeX(newValue);
    }

    public double getSizeY(){
        return ((PerspectiveBase) m_pfj).getCubeSizeY();
    }

    public void setSizeY(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid size", this.getClass().getName(), "setSizeY(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeSizeY(newValue);
    }

    public double getSizeZ(){
        return ((PerspectiveBase) m_pfj).getCubeSizeZ();
    }

    public void setSizeZ(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid size", this.getClass().getName(), "setSizeZ(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeSizeZ(newValue);
    }

    public boolean isSquareRisers(){
        return ((PerspectiveBase) m_pfj).getCubeSquareRisers();
    }

    public void setSquareRisers(boolean newValue){
        ((PerspectiveBase) m_pfj).setCubeSquareRisers(newValue);
    }

    public double getTranslationX(){
        return ((PerspectiveBase) m_pfj).getCubeTranslationX();
    }

    /**
     * Translation uses the same rule as the other numeric settings: 0 and 100 are accepted,
     * anything outside is logged and ignored.
     */
    public void setTranslationX(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid translation", this.getClass().getName(), "setTranslationX(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeTranslationX(newValue);
    }

    public double getTranslationY(){
        return ((PerspectiveBase) m_pfj).getCubeTranslationY();
    }

    public void setTranslationY(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid translation", this.getClass().getName(), "setTranslationY(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeTranslationY(newValue);
    }

    public double getTranslationZ(){
        return ((PerspectiveBase) m_pfj).getCubeTranslationZ();
    }

    public void setTranslationZ(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid translation", this.getClass().getName(), "setTranslationZ(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeTranslationZ(newValue);
    }

    public double getViewerX(){
        return ((PerspectiveBase) m_pfj).getCubeViewerX();
    }

    /**
     * Each viewer coordinate is validated on its own, so one rejected axis does not block changes
     * to the others.
     */
    public void setViewerX(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid ViewerX", this.getClass().getName(), "setViewerX(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeViewerX(newValue);
    }

    public double getViewerY(){
        return ((PerspectiveBase) m_pfj).getCubeViewerY();
    }

    public void setViewerY(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid ViewerY", this.getClass().getName(), "setViewerY(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeViewerY(newValue);
    }

    public double getViewerZ(){
        return ((PerspectiveBase) m_pfj).getCubeViewerZ();
    }

    public void setViewerZ(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid ViewerZ", this.getClass().getName(), "setViewerZ(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeViewerZ(newValue);
    }

    public double getWallThickX(){
        return ((PerspectiveBase) m_pfj).getCubeWallThickX();
    }

    /**
     * The wall thickness axes are independent, so X may be 0 while Z is 100.
     */
    public void setWallThickX(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid wall thickness", this.getClass().getName(), "setWallThickX(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeWallThickX(newValue);
    }

    public double getWallThickY(){
        return ((PerspectiveBase) m_pfj).getCubeWallThickY();
    }

    public void setWallThickY(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid wall thickness", this.getClass().getName(), "setWallThickY(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeWallThickY(newValue);
    }

    public double getWallThickZ(){
        return ((PerspectiveBase) m_pfj).getCubeWallThickZ();
    }

    public void setWallThickZ(double newValue){
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid wall thickness", this.getClass().getName(), "setWallThickZ(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeWallThickZ(newValue);
    }

    public double getZoomFactor(){
        return ((PerspectiveBase) m_pfj).getCubeZoomFactor();
    }

    public void setZoomFactor(double newValue){
        // Zero is accepted because the lower test is strictly less than zero.
        if ((newValue < 0) || (newValue > 100))
            m_graph.getErrorHandler().log("invalid zoom factor", this.getClass().getName(), "setZoomFactor(double newValue)");
        else
            ((PerspectiveBase) m_pfj).setCubeZoomFactor(newValue);
    }

    /**
     * Applies only the properties present in the node; absent names leave the current live values
     * alone, so a partial node from getXML(false) restores just the non-default settings. Values
     * go through the public setters, so an out-of-range stored value is logged and skipped rather
     * than stopping the load of the remaining properties.
     */
    protected void setXML(ObjectNode parent){
        PropertyNode node;
        // Each property name here must match the name getXML writes, or the saved value is
        // silently skipped on reload.
        node = parent.getProperty("focusFactor");
        if(node != null)
            setFocusFactor(node.getValueAsDouble());
        // Boolean properties are read with getValueAsBoolean, matching the boolean values getXML
        // writes for the same names.
        node = parent.getProperty("isometricProjection");
        if(node != null)
            setIsometricProjection(node.getValueAsBoolean());
        node = parent.getProperty("lightSourceX");
        if(node != null)
            setLightSourceX(node.getValueAsDouble());
        node = parent.getProperty("lightSourceY");
        if(node != null)
            setLightSourceY(node.getValueAsDouble());
        node = parent.getProperty("lightSourceZ");
        if(node != null)
            setLightSourceZ(node.getValueAsDouble());
        // A stored pan value such as 120 fails the range check inside setPanX, so panX keeps its
        // prior value and loading carries on with panY.
        node = parent.getProperty("panX");
        if(node != null)
            setPanX(node.getValueAsDouble());
        node = parent.getProperty("panY");
        if(node != null)
            setPanY(node.getValueAsDouble());
        node = parent.getProperty("sizeX");
        if(node != null)
            setSizeX(node.getValueAsDouble());
        node = parent.getProperty("sizeY");
        if(node != null)
            setSizeY(node.getValueAsDouble());
        node = parent.getProperty("sizeZ");
        if(node != null)
            setSizeZ(node.getValueAsDouble());
        node = parent.getProperty("squareRisers");
        if(node != null)
            setSquareRisers(node.getValueAsBoolean());
        node = parent.getProperty("translationX");
        if(node != null)
            setTranslationX(node.getValueAsDouble());
        node = parent.getProperty("translationY");
        if(node != null)
            setTranslationY(node.getValueAsDouble());
        node = parent.getProperty("translationZ");
        if(node != null)
            setTranslationZ(node.getValueAsDouble());
        node = parent.getProperty("viewerX");
        if(node != null)
            setViewerX(node.getValueAsDouble());
        node = parent.getProperty("viewerY");
        if(node != null)
            setViewerY(node.getValueAsDouble());
        node = parent.getProperty("viewerZ");
        if(node != null)
            setViewerZ(node.getValueAsDouble());
        node = parent.getProperty("wallThickX");
        if(node != null)
            setWallThickX(node.getValueAsDouble());
        node = parent.getProperty("wallThickY");
        if(node != null)
            setWallThickY(node.getValueAsDouble());
        node = parent.getProperty("wallThickZ");
        if(node != null)
            setWallThickZ(node.getValueAsDouble());
        // Zoom is the last of the 21 properties, matching the order getXML writes them in.
        node = parent.getProperty("zoomFactor");
        if(node != null)
            setZoomFactor(node.getValueAsDouble());
    }

    /**
     * With bDefault true it writes all 21 properties and always returns the node. With false it
     * writes only those whose live value differs from the constructor-time default. Example: if
     * only zoom changed from a default of 50 to 75, the node holds a single zoomFactor property of
     * 75.
     */
    protected ObjectNode getXML(boolean bDefault){
        ObjectNode parent = new ObjectNode("ThreeDViewMatrix");
        // Records whether any property was written; it decides at the end between returning the
        // node and returning null.
        boolean add = false;
        // Doubles are compared with exact inequality, so a value set back to exactly the default
        // is omitted, while one differing by any fraction is written.
        if(bDefault || getFocusFactor()!=focusFactor){
            parent.addProperty("focusFactor",getFocusFactor());
            add = true;
        }
        // Booleans follow the same rule: isometricProjection is written only when the live flag
        // differs from the default snapshot, unless bDefault forces it.
        if(bDefault || (isIsometricProjection()!=isometricProjection)){
            parent.addProperty("isometricProjection",isIsometricProjection());
            add = true;
        }
        if(bDefault || getLightSourceX()!=lightSourceX){
            parent.addProperty("lightSourceX",getLightSourceX());
            add = true;
        }
        if(bDefault || getLightSourceY()!=lightSourceY){
            parent.addProperty("lightSourceY",getLightSourceY());
            add = true;
        }
        if(bDefault || getLightSourceZ()!=lightSourceZ){
            parent.addProperty("lightSourceZ",getLightSourceZ());
            add = true;
        }
        if(bDefault || getPanX()!=panX){
            parent.addProperty("panX",getPanX());
            add = true;
        }
        if(bDefault || getPanY()!=panY){
            parent.addProperty("panY",getPanY());
            add = true;
        }
        if(bDefault || getSizeX()!=sizeX){
            parent.addProperty("sizeX",getSizeX());
            add = true;
        }
        if(bDefault || getSizeY()!=sizeY){
            parent.addProperty("sizeY",getSizeY());
            add = true;
        }
        if(bDefault || getSizeZ()!=sizeZ){
            parent.addProperty("sizeZ",getSizeZ());
            add = true;
        }
        if(bDefault || (isSquareRisers()!=squareRisers)){
            parent.addProperty("squareRisers",isSquareRisers());
            add = true;
        }
        if(bDefault || getTranslationX()!=translationX){
            parent.addProperty("translationX",getTranslationX());
            add = true;
        }
        if(bDefault || getTranslationY()!=translationY){
            parent.addProperty("translationY",getTranslationY());
            add = true;
        }
        if(bDefault || getTranslationZ()!=translationZ){
            parent.addProperty("translationZ",getTranslationZ());
            add = true;
        }
        // Viewer coordinates are compared one axis at a time, so moving only viewerY writes just
        // that one property.
        if(bDefault || getViewerX()!=viewerX){
            parent.addProperty("viewerX",getViewerX());
            add = true;
        }
        if(bDefault || getViewerY()!=viewerY){
            parent.addProperty("viewerY",getViewerY());
            add = true;
        }
        if(bDefault || getViewerZ()!=viewerZ){
            parent.addProperty("viewerZ",getViewerZ());
            add = true;
        }
        if(bDefault || getWallThickX()!=wallThickX){
            parent.addProperty("wallThickX",getWallThickX());
            add = true;
        }
        if(bDefault || getWallThickY()!=wallThickY){
            parent.addProperty("wallThickY",getWallThickY());
            add = true;
        }
        if(bDefault || getWallThickZ()!=wallThickZ){
            parent.addProperty("wallThickZ",getWallThickZ());
            add = true;
        }
        if(bDefault || getZoomFactor()!=zoomFactor){
            parent.addProperty("zoomFactor",getZoomFactor());
            add = true;
        }

        // With bDefault false, null means every live setting still equals its default, so callers
        // must check for null before attaching the result.
        if(add)
            return parent;
        else
            return null;
    }

    /**
     * Set once by the constructor and cast to PerspectiveBase by every accessor; it holds the live
     * values that the getters report and the setters change.
     */
    protected PFJ m_pfj;
}
