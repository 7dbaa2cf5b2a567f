package oracle.dss.graph;
import java.awt.Point;
import java.awt.Polygon;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import tdg.ObjClassID;
import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.DetObj;

/**
* Graph is a component designed for showing graphical data.
* In other words, it's a <b>chart</b>.
* There are many chart types, for example, <b>bar</b>, <b>line</b>, and <b>pie</b>.
*/
public class Graph extends Dataview implements UIGraph, DataviewAttributes
{

	protected PFJ m_pfj;
	protected int graphType;


	private static boolean isDrillable(DataAccess data, 
		int dim, 
	int xlayer, 
	int ylayer) 
	throws LayerOutOfRangeException, 
	EdgeOutOfRangeException, 
	SliceOutOfRangeException {
		Integer drillState;
		// try to get drilling state from metadata of the member
		boolean ret = false;
		drillState = (Integer)data.getMemberMetadata(dim,
	    xlayer,
	    ylayer, 
	      "drillState");
		// A missing drillState value makes the member not drillable.
		if(drillState != null)
		{
			// a drill state of 1 marks a drillable member
			ret = (drillState.intValue() == 1);
		}
		return ret;
	}

	/**
	* Converts a class name to the class itself; a missing class is rethrown
	* as a NoClassDefFoundError.
	*/
	static Class
	loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} // try
		catch(ClassNotFoundException cnfe)
		{
			// Only the message of the ClassNotFoundException is carried over.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	} // loadClass(String)

/**
* Enumerates the ImagemapComponent objects built from the detected objects
* of the graph's Perspective.
*/
private class ImagemapEnumeration implements Enumeration
{
	private int m_currIndex;
	private DetObj m_PendingDetObj = null;

	/**
	 * Detected objects are read from the last to the first. The first element is fetched at once
	 * so hasMoreElements is right before any call to nextElement.
	 */
	public ImagemapEnumeration(int filter)
	{
		m_PFJVector = ((Perspective)m_pfj).getDetectiv().getVectorList();
		m_currIndex = m_PFJVector.size() - 1;
		m_Filter = filter;
		m_Next = getNextComponent();
	}
	public boolean hasMoreElements()
	{
		return m_Next != null;
	}

	public Object nextElement() throws NoSuchElementException
	{
		Object o = null;

		if (m_Next == null)
			throw new NoSuchElementException();

		// Remember what we are about to return
		o = m_Next;

		// Determine a new next element
		if (m_Next2 != null) {
			m_Next = m_Next2;
			m_Next2 = null;
		} else 	if (m_Next3 != null) {
			m_Next = m_Next3;
			m_Next3 = null;
		} else {
			m_Next = getNextComponent();
		}
		return o;
	}

	/**
	 * Each array repeats the ids of one case group below. collectPolygons only merges following
	 * objects whose id is in the same array, so a change to a case group needs the same change
	 * here.
	 */
	private final int LINE_IDS[] =	{ 258, 317, 318 };
	private final int BAR_IDS[] = { 277, 312, 313 };
	private final int PIEBAR_IDS[] = { 331, 334, 335 };
	private final int AREA_IDS[] = { 256, 315, 314, 316 };
	private final int LINEMARKER_IDS[] = { 259 };
	private final int PARETOLINEMARKER_IDS[] = { 474 };
	private final int PARETOLINE_IDS[] = { 473, 475, 476 };

	private ImagemapComponent getNextComponent()
	{
		ImagemapComponent candidate = null;

		while (candidate == null)
		{
			DetObj dobj = null;
			ComponentHandle handle = null;
			Polygon poly = null;
			String[] tooltips = null;

			// An object read ahead by collectPolygons must be handled before the index moves on,
			// or it would be skipped.
			if (m_PendingDetObj != null)
			{
				dobj = m_PendingDetObj;
				m_PendingDetObj = null;
			}
			else if (m_currIndex >= 0)
			{
				dobj = (DetObj)m_PFJVector.elementAt(m_currIndex--);
			}

			// No pending object and no index left: the enumeration is over and null becomes
			// m_Next.
			if (dobj == null)
			{
				candidate = null;
				break;
			}

			int objId = ObjClassID.stripExceptionalOffset(dobj.getObjectID());

			int dim = dobj.getGroupID();
			switch (objId)
			{
				case 258:
				case 317:
				case 318:
                    // Each case group is checked against its own bit of m_Filter: 1 for these data
                    // shapes, 4, 8, 0x10, 0x20 and 2 for the groups further down. An object whose
                    // bit is clear is skipped.
                    if ((m_Filter & 1) != 0)
                    {
                        poly = collectPolygons(LINE_IDS,
                            dobj.getSeriesID(), dim, ((Perspective) m_pfj)
                                .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
                                .getVC())));
                        int curr_oh_index = getGraphType();
                        Polygon[] FPLPs = null;
                        int deadZonePercent = ((PerspectiveBase) m_pfj).getDeadZonePercent();
                        // without a dead zone, or for graph types 67 to 69,
                        // the line is not divided into three parts
                        if (deadZonePercent == 0
                            || (curr_oh_index >= 67 && curr_oh_index <= 69))
                            handle = getGraphComponentHandle(258, dobj
                                    .getSeriesID(), dim);
                        else if (deadZonePercent == 100)
                            handle = getGraphComponentHandle(258, dobj
                                    .getSeriesID(), dim, 2);
                        else
                        {
                            if(((Perspective) m_pfj).isChartOrientHorz())
                            {
                                FPLPs = splitPolygonHorizontally(poly, ((PerspectiveBase) m_pfj)
                                        .getDeadZonePercent());
                            }else
                            {
                                FPLPs =  splitPolygonVertically(poly, ((PerspectiveBase) m_pfj)
                                        .getDeadZonePercent());
                            }
                            // Three parts: part 0 gets part index 3 with its tooltips, part 1 gets
                            // index 2 without tooltips, and part 2 gets index 1. Parts 1 and 2 are
                            // queued in m_Next2 and m_Next3 for nextElement. If no split is
                            // returned, the whole shape uses part index 2.
                            if (FPLPs != null)
                            {
                                poly = FPLPs[0];
                                handle = getGraphComponentHandle(objId, dobj
                                        .getSeriesID(), dim, 3);
                                tooltips = ((Perspective) m_pfj)
                                        .getUserTooltipStrings(dobj, 3);
                                ComponentHandle h2 = getGraphComponentHandle(258, dobj
                                        .getSeriesID(), dim, 2);
                                m_Next2 = new ImagemapComponent(h2, FPLPs[1], null);
                                ComponentHandle h3 = getGraphComponentHandle(258, dobj
                                        .getSeriesID(), dim, 1);
                                String[] userTS = ((Perspective) m_pfj)
                                        .getUserTooltipStrings(dobj, 1);
                                m_Next3 = new ImagemapComponent(h3, FPLPs[2], userTS);
                            }
                            else
                            {
                                handle = getGraphComponentHandle(258, dobj
                                    .getSeriesID(), dim, 2);
                            }//end if FPLPs == null
                        }
                    }
                    break;
			case 298:
			case 303:
			case 310:
			case 332:
			case 517:
            if ((m_Filter & 1) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			case 259:
                if ((m_Filter & 1) != 0)
                {
                    handle = getGraphComponentHandle(objId, dobj.getSeriesID(),
                            dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = collectPolygons(LINEMARKER_IDS, dobj
							.getSeriesID(), dim,
						((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
				}
				break;
            case 473:
            case 475:
            case 476:
                if ((m_Filter & 1) != 0)
                {
                    poly = collectPolygons(PARETOLINE_IDS, dobj.getSeriesID(), dim,
						((Perspective) m_pfj)
                        .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
                    handle = getGraphComponentHandle(objId, dobj
                        .getSeriesID(), dim);
                }
                break;
            case 474:
                 if ((m_Filter & 1) != 0)
                 {
                     poly = collectPolygons(PARETOLINEMARKER_IDS, dobj.getSeriesID(), dim,
                         ((Perspective) m_pfj)
                         .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
                         .getVC())));
                    handle = getGraphComponentHandle(objId, dobj.getSeriesID(),
                            dim);
                 }
                 break;
			case 277:
			case 312:
			case 313:
				// a bar and the feet that follow it with the same series and group
				// are merged into one polygon
                if ((m_Filter & 1) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = collectPolygons(BAR_IDS, dobj.getSeriesID(), dim,
						((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
				}
				break;
			case 331:
			case 334:
			case 335:
				if ((m_Filter & 1) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
					poly = collectPolygons(PIEBAR_IDS, dobj.getSeriesID(), dim,
						((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC())));
				}
				break;
			case 256:
			case 314:
			case 315:
			case 316:
			{
                if ((m_Filter & 1) != 0)
                {
                    poly = collectPolygons(AREA_IDS,
                        dobj.getSeriesID(), dim, ((Perspective) m_pfj)
                            .getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
                            .getVC())));

                    int deadZonePercent = ((PerspectiveBase) m_pfj).getDeadZonePercent();
                    // A dead zone of 0 or 100 keeps the area whole. At 100 it takes part index 2.
                    if(deadZonePercent == 0)
                        handle = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim);
                    else if (deadZonePercent == 100)
                        handle = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim, 2);
                    else
                    {
                        Polygon[] FPLPs = null;
                        if(((Perspective) m_pfj).isChartOrientHorz())
                            FPLPs = splitPolygonHorizontally(poly, ((PerspectiveBase) m_pfj)
                                   .getDeadZonePercent());
                        else
                            FPLPs = splitPolygonVertically(poly, ((PerspectiveBase) m_pfj)
                                   .getDeadZonePercent());

                        // Same three-part layout as for lines. Parts 1 and 2 wait in m_Next2 and
                        // m_Next3.
                        if (FPLPs != null)
                        {
                            poly = FPLPs[0];
                            handle = getGraphComponentHandle(objId, dobj
                                   .getSeriesID(), dim, 3);
                            tooltips = ((Perspective) m_pfj)
                                   .getUserTooltipStrings(dobj, 3);
                            ComponentHandle h2 = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim, 2);
                            m_Next2 = new ImagemapComponent(h2, FPLPs[1], null);
                            ComponentHandle h3 = getGraphComponentHandle(256, dobj
                                   .getSeriesID(), dim, 1);
                            String[] userTS = ((Perspective) m_pfj)
                                   .getUserTooltipStrings(dobj, 1);
                            m_Next3 = new ImagemapComponent(h3, FPLPs[2], userTS);
                        }
                        else
                            handle = getGraphComponentHandle(256, dobj
                                .getSeriesID(), dim, 2);

                    }//end else deadZonePercent != 0 or 100
                }//end area filter
            }
			break;
			case 260:
			case 295:
			case 296:
                if ((m_Filter & 4) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(),
                        dim);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;

			case 270:
			case 274:
			{
                if ((m_Filter & 8) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;

			}
			case 280:
			case 284:
			case 288:
                if ((m_Filter & 0x10) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
                if ((m_Filter & 0x20) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			case 13:
			case 14:
                if ((m_Filter & 2) != 0)
                {
					handle = getGraphComponentHandle(objId, dobj.getSeriesID(), dim);
					tooltips = ((Perspective) m_pfj)
						.getUserTooltipStrings(dobj, 0);
                    poly = ((Perspective) m_pfj)
						.getVC().virtToDest(dobj.getShape(((Perspective) m_pfj)
						.getVC()));
				}
				break;
			default: break;
			} // switch
			// Objects filtered out, with an unlisted id, or with no shape are skipped, and the
			// loop tries the next one.
			if (poly != null && handle != null)
				candidate = new ImagemapComponent(handle, poly, tooltips);
		} // while

		return candidate;
	}

	private Vector m_PFJVector;

	/**
	* Merges the shapes of the following objects that have the same series and
	* group and one of the given object ids into the given polygon.
	*/
	private Polygon collectPolygons(int[] objIds, int series, int group, Polygon p)
	{
		boolean found;
		int i;

		Polygon poly = p;
		Vector polys = null;
		// Reads ahead from the back of the list. The first object that differs in series, group or
		// id stays in m_PendingDetObj, and getNextComponent handles it next. That object is never
		// lost.
		while (m_currIndex >= 0)
		{
			m_PendingDetObj = (DetObj)m_PFJVector.elementAt(m_currIndex--);
			int objId = ObjClassID.stripExceptionalOffset(m_PendingDetObj.getObjectID());
			int dim = m_PendingDetObj.getGroupID();
			if (m_PendingDetObj.getSeriesID() != series || dim != group)
			{
				// Leave m_PendingDetObj as is, and we'll pick it up later.
				break;
			}
			found = false;
			for (i = 0; found == false && i < objIds.length; i++)
				found = objIds[i] == objId;
			if (found == false)
				break;
			// We have an object!
			if (polys == null)
				polys = new Vector();
			polys.addElement(((Perspective) m_pfj).getVC()
				.virtToDest(m_PendingDetObj.getShape(((Perspective) m_pfj)
				.getVC())));
			// Clear this guy because we got it
			m_PendingDetObj = null;
		}
		// If no following object matched, p is returned as is and no merge is done.
		if (polys != null)
		{
			// The starting shape goes first, so its points are never dropped as duplicates.
			polys.insertElementAt(p, 0);
			poly = mergePolygons(polys);
		}
		return poly;
	}

	/**
	* Builds one outline polygon around the points of all given polygons.
	*/
	private Polygon mergePolygons(Vector polys)
	{
		Polygon mergedPoly = null, poly;
		int totalPoints = 0;
		int i, j, k;

		// Used only as the starting capacity of the point list.
		for (i = 0; i < polys.size(); i++)
		{
			totalPoints += ((Polygon)polys.elementAt(i)).npoints;
		}

		Vector points = new Vector(totalPoints);
		Vector finalPoly = null;
		// Find the point with the largest x coordinate
		int maxX = -1;
		// now for the points

		int leftMost = 0;
		// leftMost ends up indexing the first point with the largest x, not the smallest. Because
		// maxX starts at -1, if every x is below 0 the first point is used.
		for (i = 0; i < polys.size(); i++)
		{
			poly = (Polygon)polys.elementAt(i);
			int polyPoints = poly.npoints;
			// A closing point that repeats the first point is dropped so it is not counted twice.
			if (poly.xpoints[0] == poly.xpoints[poly.npoints - 1] && poly.ypoints[0] == poly.ypoints[poly.npoints - 1])
			{
				polyPoints = poly.npoints - 1;
			}
			int localPoints = 0;
			for (j = 0; j < polyPoints; j++)
			{
				boolean dup = false;

				// Don't check for duplicates on the first polygon
				if (i != 0)
				{
					// Compares only against points of earlier polygons. The last localPoints
					// entries belong to the current polygon, so its own repeated points are kept.
					for (k = 0; dup == false && k < points.size() - localPoints; k++)
					{
						dup = poly.xpoints[j] == ((Point)points.elementAt(k)).x && poly.ypoints[j] == ((Point)points.elementAt(k)).y;
					}
				}
				if (dup == false)
				{
                    localPoints++;
					points.addElement(new Point(poly.xpoints[j], poly.ypoints[j]));
					if (poly.xpoints[j] > maxX)
					{
						maxX = poly.xpoints[j];
						leftMost = points.size() - 1;
					}

				}
			}
		}

		int maxY1i = leftMost;
		double maxSlope = -1;
		finalPoly = new Vector(points.size());
		Point base = (Point)points.elementAt(maxY1i);
		Point prevPt = base;
        int currPtI = 0;
		// Loop through all of the points
		for (j = 0; j < points.size(); j++)
		{
			// Check all of the points except the base point
			if (j != maxY1i)
			{
                //grab the point
                Point curr_point = (Point)points.elementAt(j);
				double currentSlope, currentSlopeDen;
                double cur_y = (double) (curr_point.y - base.y);
				currentSlopeDen = (double) Math.sqrt(Math.pow(curr_point.x - base.x, 2) + Math.pow(curr_point.y - base.y, 2));
                // calculate the slope
                currentSlope = cur_y/ currentSlopeDen;

                // if it's bigger update the reference
                if (currentSlope > maxSlope){
					maxSlope = currentSlope;
                    currPtI = j;
				}

			}
		}
        Point currPt = (Point)points.elementAt(currPtI);
        //Add the first point
        finalPoly.addElement(currPt);
        //Wipe out the pointer
        points.removeElementAt(currPtI);

		// Gift wrapping: base is never removed from points, so the walk ends when base is chosen
		// again. Each step keeps the candidate with the smallest cosine between (prevPt - currPt)
		// and (candidate - currPt). For example, with prevPt (0,0) and currPt (10,0), candidate
		// (20,0) gives -100/(10*10) = -1 and beats (10,10), which gives 0.
		while (points.size() > 0)
		{
			// Take the point that makes the widest angle with the previous edge
			double minCos = 1;
			int chosenI= 0;
			double currentSlopeDen = (double) Math.sqrt(Math.pow(prevPt.x - currPt.x, 2) + Math.pow(prevPt.y - currPt.y, 2));
			for (j = 0; j < points.size(); j++)
			{
				Point currentPt = (Point)points.elementAt(j);

				double currentSlope, currentSlopeNum, currentSlopeDen2;
				
				currentSlopeDen2 = (double) Math.sqrt(Math.pow(currentPt.x - currPt.x, 2)+ Math.pow(currentPt.y - currPt.y, 2));
				currentSlopeNum = (prevPt.x - currPt.x)*(currentPt.x - currPt.x) + (prevPt.y - currPt.y)*(currentPt.y  - currPt.y);
				currentSlope = currentSlopeNum / (currentSlopeDen * currentSlopeDen2);

				// A candidate on top of currPt gives 0/0 = NaN, which never compares below minCos,
				// so it is skipped. A cosine of exactly 1 is never taken, so chosenI then stays at
				// 0.
				if (currentSlope < minCos)
				{
					minCos = currentSlope;
					chosenI = j;			
				}
			}
			prevPt = currPt;
			currPt = (Point)points.elementAt(chosenI);
			// Stop once the outline is back at the base point
			if (currPt.equals(base))
				break;
			finalPoly.addElement(currPt);
			points.removeElementAt(chosenI);
		}
		// The outline is closed by repeating base as its last point.
		finalPoly.addElement(base);
		mergedPoly = new Polygon();
		for (i = 0; i < finalPoly.size(); i++)
		{
			int x = ((Point) finalPoly.elementAt(i)).x;
			int y = ((Point) finalPoly.elementAt(i)).y;
			mergedPoly.addPoint(x, y);
		}

		return mergedPoly;
	}

	private int m_Filter;
	private ImagemapComponent m_Next = null;
	private ImagemapComponent m_Next2 = null;
	private ImagemapComponent m_Next3 = null;
 }//end class ImageMapEnumeration


}//end class Graph
