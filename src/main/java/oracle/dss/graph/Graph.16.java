package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.util.Enumeration;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;

import tdg.AssertionException;
import tdg.BadDogCallback;
import tdg.draw.DetObj;

/** Graph component: a Dataview that draws its data as a graph.
 *  @see Dataview
 *  @see UIGraph
*/
@SuppressWarnings("unchecked")
public class Graph extends Dataview implements UIGraph, DataviewAttributes
{

    /**
     *   Enumeration over imagemap components.
     */
    private class ImagemapEnumeration implements Enumeration
    {
        
        /**
         * More elements remain while a DetObj is pending or any of the three queued components is
         * set.
         */
        public boolean hasMoreElements()
        {
            if(    (m_PendingDetObj != null)
                    || ((m_Next != null)||(m_Next2 != null)||(m_Next3 != null))    )
                return true;
            else
                return false;
        }
        
        public Object nextElement() {
        return null;
        }



        /**
         * Splits a polygon into three polygons at two vertical lines. The middle polygon spans
         * nGap percent of the polygon's width. Returns null if the polygon can't be split this way.
         */
        private Polygon[] splitPolygonVertically(Polygon p, int nGap)
        {
            // local variables
            Polygon[] ppRet = null;


            // At least a triangle please
            if(p.npoints >= 3)
            {
                // The interesting points of the original polygon
                int indxLowX = 0;
                // Ties keep the first index found, since the comparisons are strict. Because of
                // the else-if, a point can't update both extremes; this is fine because index 0
                // seeds both.
                int indxHighX = 0;
                int xHigh;
                int xLow;
    
                // find the max and min X points to get the max rectangle area that we
                // cut out for the center polygon
                xLow = p.xpoints[0];
                xHigh = p.xpoints[0];
                for(int i = 1; i < p.npoints; i++)
                {
                    if(p.xpoints[i] < xLow)
                    {
                        indxLowX = i;
                        xLow = p.xpoints[i];
                    }
                    else if(p.xpoints[i] > xHigh)
                    {
                        indxHighX = i;
                        xHigh = p.xpoints[i];
                    }
                }
    
    
                // Determine the reduced region of X
                int xReduceAmt = (int)((xHigh - xLow) * (1.0f - nGap/100.0f)/2.0f);
                // The margin trimmed from each side is half of the non-gap share, so the middle
                // band is nGap percent wide. For example, xLow 0, xHigh 100 and nGap 20 give (100
                // * 0.8) / 2 = 40, so the band runs from 40 to 60. The int cast truncates, so the
                // band can be a pixel wider than nGap percent.
                int xReducedLow = xLow + xReduceAmt;
                int xReducedHigh = xHigh - xReduceAmt;
    
                // If any point lies inside the reduced region, the edges between the
                // points can't be used to split the polygon, so we bail.
                boolean bSplittable = true;
                // A vertex anywhere in the band, ends included, makes the polygon unsplittable.
                // With nGap 100 the band covers the whole width and holds xLow, so the result is
                // always null.
                for(int i = 0; bSplittable && i < p.npoints; i++)
                {
                    if(    (p.xpoints[i] >= xReducedLow)
                     && (p.xpoints[i] <= xReducedHigh)    )
                    {
                        // We've found an X point that is inside the region. We exit now.
                        bSplittable = false;
                    }

                }
    
    
                // Only continue along this path if no point lies inside the region
                if(!bSplittable)
                {
                    return ppRet;
                }


                // Find the edge that crosses the reduced X region, walking from the low X point
                int indxPrev = indxLowX;
                // Every vertex before the crossing point has x < xReducedLow, because none lie in
                // the band. So the edge found here, indxPrev to indxCurr, spans the whole band.
                // The walk allows npoints + 1 steps so that it can wrap once past index 0.
                boolean bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.xpoints[indxNext] > xReducedHigh)
                    {
                        // Yes, done looking
                        bFound = true;
                    }
                    else
                    {
                        indxPrev = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the Y values where it crosses the split lines
                int indxCurr = this.getNextIndex(indxPrev, p.npoints);
                // The denominator is never zero once the edge is found: indxPrev lies left of the
                // band and indxCurr lies right of it. The int difference is promoted to float, so
                // this is float division.
                float slope = (float)(p.ypoints[indxCurr] - p.ypoints[indxPrev])/(p.xpoints[indxCurr] - p.xpoints[indxPrev]);
                int yLowSplit = (int)(p.ypoints[indxPrev] + (xReducedLow - p.xpoints[indxPrev])*slope);
                int yHighSplit = (int)(p.ypoints[indxPrev] + (xReducedHigh - p.xpoints[indxPrev])*slope);


                // Find the edge that crosses the reduced X region, walking from the high X point
                int indxPrev2 = indxHighX;
                bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev2, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.xpoints[indxNext] < xReducedLow)
                    {
                        bFound = true;
                    }
                    else
                    {
                        indxPrev2 = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the Y values where it crosses the split lines
                int indxCurr2 = this.getNextIndex(indxPrev2, p.npoints);
                // This is the same edge search done from the right, giving indxCurr2 left of the
                // band and indxPrev2 right of it. The crossing Y values are measured from
                // indxCurr2.
                slope = (float)(p.ypoints[indxPrev2] - p.ypoints[indxCurr2])/(p.xpoints[indxPrev2] - p.xpoints[indxCurr2]);
                int yLowSplit2 = (int)(p.ypoints[indxCurr2] + (xReducedLow - p.xpoints[indxCurr2])*slope);
                int yHighSplit2 = (int)(p.ypoints[indxCurr2] + (xReducedHigh - p.xpoints[indxCurr2])*slope);
    
    
    
                // OK, we now have all the kay points, so it is time to make the three polygons
                ppRet = new Polygon[3];
                // The result order is fixed: [0] beyond the high split line, [1] the middle band,
                // [2] below the low split line.
                Polygon ppHighSide = new Polygon();
                Polygon ppMid = new Polygon();
                Polygon ppLowSide = new Polygon();
    
    
                // Construct the split points
                ppMid.addPoint(xReducedHigh, yHighSplit2);
                // The middle band is the quadrilateral between the two crossing edges, cut at
                // xReducedHigh and xReducedLow.
                ppMid.addPoint(xReducedLow,  yLowSplit2);
                ppMid.addPoint(xReducedLow,  yLowSplit);
                ppMid.addPoint(xReducedHigh, yHighSplit);
    
                
                // The part beyond the high split line
                ppHighSide.addPoint(p.xpoints[indxPrev2], p.ypoints[indxPrev2]);
                // The high side starts at the last vertex before the second crossing and runs
                // through both split points on xReducedHigh. It then continues from indxCurr
                // around to that vertex again.
                ppHighSide.addPoint(xReducedHigh, yHighSplit2);
                ppHighSide.addPoint(xReducedHigh, yHighSplit);
                ppHighSide.addPoint(p.xpoints[indxCurr], p.ypoints[indxCurr]);
                // The assignment in the condition advances i before the test. So indxCurr is not
                // added twice, and the walk stops just before indxPrev2, which is already the
                // first point.
                for(int i = indxCurr; (i=this.getNextIndex(i,p.npoints)) != indxPrev2; )
                {
                    ppHighSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }



                // The part below the low split line
                ppLowSide.addPoint(xReducedLow, yLowSplit2);
                ppLowSide.addPoint(p.xpoints[indxCurr2], p.ypoints[indxCurr2]);
                // The walk runs from indxCurr2 around to indxPrev, covering every vertex left of
                // the band. The two points on xReducedLow then close the ring.
                for(int i = indxCurr2; (i=this.getNextIndex(i,p.npoints)) != indxPrev; )
                {
                    ppLowSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }
                ppLowSide.addPoint(p.xpoints[indxPrev], p.ypoints[indxPrev]);
                ppLowSide.addPoint(xReducedLow, yLowSplit);
    
    
                
                // Assign the created polygons and return them
                ppRet[0] = ppHighSide;
                ppRet[1] = ppMid;
                ppRet[2] = ppLowSide;
            }            
    
            return ppRet;
        }
    
    
    
        /**
         * Splits a polygon into three polygons at two horizontal lines. The middle polygon spans
         * nGap percent of the polygon's height. Returns null if the polygon can't be split this way.
         */
        private Polygon[] splitPolygonHorizontally(Polygon p, int nGap)
        {
            // local variables
            Polygon[] ppRet = null;


            // At least a triangle please
            if(p.npoints >= 3)
            {
                // The interesting points of the original polygon
                int indxLowY = 0;
                int indxHighY = 0;
                int yHigh;
                int yLow;
    
                // find the max and min Y points to get the max rectangle area that we
                // cut out for the center polygon
                yLow = p.ypoints[0];
                yHigh = p.ypoints[0];
                for(int i = 1; i < p.npoints; i++)
                {
                    if(p.ypoints[i] < yLow)
                    {
                        indxLowY = i;
                        yLow = p.ypoints[i];
                    }
                    else if(p.ypoints[i] > yHigh)
                    {
                        indxHighY = i;
                        yHigh = p.ypoints[i];
                    }
                }
    
    
                // Determine the reduced region of Y
                int yReduceAmt = (int)((yHigh - yLow) * (1.0f - nGap/100.0f)/2.0f);
                // This mirrors the vertical split with X and Y swapped. For example, yLow 0, yHigh
                // 200 and nGap 10 give a trim of 90, so the band runs from 90 to 110.
                int yReducedLow = yLow + yReduceAmt;
                int yReducedHigh = yHigh - yReduceAmt;
    
                // If any point lies inside the reduced region, the edges between the
                // points can't be used to split the polygon, so we bail.
                boolean bSplittable = true;
                // Any vertex with a Y inside the band, ends included, makes the result null.
                for(int i = 0; bSplittable && i < p.npoints; i++)
                {
                    if(    (p.ypoints[i] >= yReducedLow)
                     && (p.ypoints[i] <= yReducedHigh)    )
                    {
                        // We've found a Y point that is inside the region. We exit now.
                        bSplittable = false;
                    }

                }
    
    
                // Only continue along this path if no point lies inside the region
                if(!bSplittable)
                {
                    return ppRet;
                }


                // Find the edge that crosses the reduced Y region, walking from the low Y point
                int indxPrev = indxLowY;
                // Vertices before the crossing all lie above yReducedLow, so the edge found here
                // spans the whole band and its Y difference is never zero.
                boolean bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.ypoints[indxNext] > yReducedHigh)
                    {
                        // Yes, done looking
                        bFound = true;
                    }
                    else
                    {
                        indxPrev = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the X values where it crosses the split lines
                int indxCurr = this.getNextIndex(indxPrev, p.npoints);
                float slope = (float)(p.xpoints[indxCurr] - p.xpoints[indxPrev])/(p.ypoints[indxCurr] - p.ypoints[indxPrev]);
                int xLowSplit = (int)(p.xpoints[indxPrev] + (yReducedLow - p.ypoints[indxPrev])*slope);
                int xHighSplit = (int)(p.xpoints[indxPrev] + (yReducedHigh - p.ypoints[indxPrev])*slope);


                // Find the edge that crosses the reduced Y region, walking from the high Y point
                int indxPrev2 = indxHighY;
                bFound = false;
                for(int i = 0; !bFound && i <= p.npoints; i++)
                {
                    int indxNext = this.getNextIndex(indxPrev2, p.npoints);
    
                    // Does this point "poke though" to the other side?
                    if(p.ypoints[indxNext] < yReducedLow)
                    {
                        bFound = true;
                    }
                    else
                    {
                        indxPrev2 = indxNext;
                    }
                }
    
                // Calculate the slope of that edge and the X values where it crosses the split lines
                int indxCurr2 = this.getNextIndex(indxPrev2, p.npoints);
                // This slope is taken across the edge found from the high-Y side. The crossing X
                // values are measured from indxCurr2, the vertex below the band.
                slope = (float)(p.xpoints[indxPrev2] - p.xpoints[indxCurr2])/(p.ypoints[indxPrev2] - p.ypoints[indxCurr2]);
                int xLowSplit2 = (int)(p.xpoints[indxCurr2] + (yReducedLow - p.ypoints[indxCurr2])*slope);
                int xHighSplit2 = (int)(p.xpoints[indxCurr2] + (yReducedHigh - p.ypoints[indxCurr2])*slope);
    
    
    
                // OK, we now have all the kay points, so it is time to make the three polygons
                ppRet = new Polygon[3];
                Polygon ppHighSide = new Polygon();
                Polygon ppMid = new Polygon();
                Polygon ppLowSide = new Polygon();
    
    
                // Construct the split points
                ppMid.addPoint(xHighSplit, yReducedHigh);
                ppMid.addPoint(xHighSplit2, yReducedHigh);
                ppMid.addPoint(xLowSplit2, yReducedLow);
                ppMid.addPoint(xLowSplit, yReducedLow);
    
                
                // The part beyond the high split line
                ppHighSide.addPoint(p.xpoints[indxCurr], p.ypoints[indxCurr]);
                // The walk starts after indxCurr and stops before indxPrev2. Those two ends are
                // added explicitly, one before the walk and one after.
                for(int i = indxCurr; (i=this.getNextIndex(i,p.npoints)) != indxPrev2; )
                {
                    ppHighSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }
                ppHighSide.addPoint(p.xpoints[indxPrev2], p.ypoints[indxPrev2]);
                ppHighSide.addPoint(xHighSplit2, yReducedHigh);
                ppHighSide.addPoint(xHighSplit, yReducedHigh);



                // The part below the low split line
                ppLowSide.addPoint(xLowSplit, yReducedLow);
                ppLowSide.addPoint(xLowSplit2, yReducedLow);
                ppLowSide.addPoint(p.xpoints[indxCurr2], p.ypoints[indxCurr2]);
                // This covers the vertices from indxCurr2 around to indxPrev, all lying below
                // yReducedLow.
                for(int i = indxCurr2; (i=this.getNextIndex(i,p.npoints)) != indxPrev; )
                {
                    ppLowSide.addPoint(p.xpoints[i], p.ypoints[i]);
                }
                ppLowSide.addPoint(p.xpoints[indxPrev], p.ypoints[indxPrev]);
    
    
                
                // Assign the created polygons and return them
                ppRet[0] = ppHighSide;
                ppRet[1] = ppMid;
                ppRet[2] = ppLowSide;
            }            

            return ppRet;
        }
    
    
    
        ////////////////////////////////////////////////////////////////////////
        //  PRIVATE METHODS
        ////////////////////////////////////////////////////////////////////////

        /** Helper that returns the next index, wrapping around to 0.
         *  @param  iCurr - current index
         *  @param  iMax - number of indexes
         *  @return integer representing the next index
         */ 
        private int getNextIndex(int iCurr, int iMax)
        {
            // Make it safe
            if(++iCurr >= iMax)
                iCurr = 0;

            // Return the magic val
            return iCurr;
        }

  
        ////////////////////////////////////////////////////////////////////////
        //  PRIVATE DATAMEMBERS
        ////////////////////////////////////////////////////////////////////////

        private ImagemapComponent m_Next = null;
        private ImagemapComponent m_Next2 = null;
        private ImagemapComponent m_Next3 = null;
        private int m_Filter;
        private int m_currIndex;
        private DetObj m_PendingDetObj = null;

    }

    protected class GraphBadDogCallback implements BadDogCallback {

        
        public boolean isValidChart() {
            throw new AssertionException();
        }

        
        public void drawBadDog(Graphics g) {
            _paintNotEnoughDataMessage(g);
        }

        /**
         * This stores the array reference as given. It must be set to a non-null array before
         * drawBadDog runs, since its length is read with no null check.
         */
        protected void setNotEnoughDataMessage(String[] m_sNewNotEnoughDataMessage) {
            this.m_sNotEnoughDataMessage = m_sNewNotEnoughDataMessage;
        }

        private String m_sNotEnoughDataMessage[] = null;

        /**
         * This paints the whole image white and draws the lines as one block, centred on the
         * image. It restores the caller's color and font before returning.
         */
        private void _paintNotEnoughDataMessage(Graphics g) {
            Color	colorOld = g.getColor();
            Font	fontOld = g.getFont();
            
            Dimension imgSize = Graph.this.getImageSize();
            
            //	Paint the white rectangular
            g.setColor(Color.white);
            g.fillRect ( 0, 0, imgSize.width, imgSize.height );	

            //	Draw the message in black with the data error font
            Font	fontMessage = Graph.this.getDataErrorFont();
            g.setColor(Color.black);
            g.setFont(fontMessage);	

                //	Metrics of the message font
            FontMetrics fontMetrics = g.getFontMetrics(fontMessage);	

            int height = fontMetrics.getHeight();

                //	figure out horizontal & vertical starting location
            int xStart		= 0;
            int yStart		= 0;
            int width		= 0;
            int widthTest	= 0;
            int x			= 0;

            // Only non-null lines count toward the block width, which is taken from the widest
            // line.
            for ( int i = 0; i < m_sNotEnoughDataMessage.length; i++ ) {
                if ( m_sNotEnoughDataMessage[i] != null ) {
                    widthTest = 0;
                    widthTest = fontMetrics.stringWidth( m_sNotEnoughDataMessage[i] );	
                    if ( widthTest > width ) {
                        width = widthTest;
                    }
                }
            }
            // For example, an image 400 wide with a widest line of 300 gives x = 200 - 150 = 50.
            x = ( imgSize.width  / 2 ) - ( width  / 2  );
            // The left edge never goes below the font's max advance, so over-wide text keeps a
            // margin instead of starting at or left of 0.
            if ( x < fontMetrics.getMaxAdvance() ) {
                x = fontMetrics.getMaxAdvance();		
            }
            // Null entries still count here, so each one leaves a blank line in the block.
            int text_height =   (   height * m_sNotEnoughDataMessage.length );
            // This is the first baseline, not the top of the text. For example, image height 300
            // and three lines of height 20 give 150 - 30 + ascent + leading.
            int y = ( imgSize.height /  2 ) - ( text_height / 2 ) + ( fontMetrics.getAscent() + fontMetrics.getLeading()    );
            // This clamps the first baseline so the top line is never drawn above the image.
            if ( y < (fontMetrics.getAscent() + fontMetrics.getLeading()) ) {
                y = (fontMetrics.getAscent() + fontMetrics.getLeading());
            }
            int nMsgIndex;
            for ( nMsgIndex = 0; nMsgIndex < m_sNotEnoughDataMessage.length; nMsgIndex++ ) {
                String sEntry = m_sNotEnoughDataMessage[nMsgIndex];
                yStart = y + ( height * nMsgIndex );
                // A null entry is drawn as an empty string, so the following lines keep their
                // positions.
                if ( sEntry == null ) {
                        sEntry = "";
                }
                //	OK, write the message
                g.drawString( sEntry, x, yStart);	
            }

            g.setFont(fontOld);
            g.setColor(colorOld);
        }
    }


}
