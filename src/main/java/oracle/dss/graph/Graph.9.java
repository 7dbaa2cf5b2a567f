package oracle.dss.graph;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DataviewXML;

/**
 * Graph view on top of Dataview. Each pair of conversion methods maps integer codes to names and
 * back, for marker tooltip types and for graph types. A code added to one method of a pair needs a
 * matching entry in the other.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes
{
    /**
     * Only read by getViewXML, which returns this reference as it is.
     */
    private GraphXML _graphXML;

    /**
     * Convert a marker Tooltip type to a String
     */
    protected String convertMarkerTooltipTypeToString(int type)
    {
        // Codes with no case, such as 3, 6, 7, 10 or 11, fall through the switch with no default
        // and return this value. The method therefore never returns null.
        String tooltipType = "MTT_NONE";

        switch(type)
        {
            case 0:
                tooltipType = "MTT_NONE";
                break;

            case 1:
                tooltipType = "MTT_VALUES";
                break;

            case 2:
                tooltipType = "MTT_CUM_VAL";
                break;

            case 4:
                tooltipType = "MTT_PERCENT_VAL";
                break;

            // The combined codes are sums of their parts. For example, 5 = MTT_PERCENT_VAL 4 +
            // MTT_VALUES 1, 9 = MTT_TEXT 8 + 1, 12 = 8 + 4 and 13 = 8 + 4 + 1.
            // convertMarkerTooltipTypeToInt uses the same numbers.
            case 5:
                tooltipType = "MTT_PERCENT_VAL_VALUES";
                break;

            case 8:
                tooltipType = "MTT_TEXT";
                break;

            case 9:
                tooltipType = "MTT_VALUES_TEXT";
                break;

            case 12:
                tooltipType = "MTT_PERCENT_VAL_TEXT";
                break;

            case 13:
                tooltipType = "MTT_PERCENT_VAL_VALUES_TEXT";
                break;
        }

        return (tooltipType);
    }

    /**
     * Convert a marker Tooltip type to an int
     */
    protected int convertMarkerTooltipTypeToInt(String type)
    {
        // type must not be null, since equals is called on it. Matching is exact and
        // case-sensitive. Each of the nine names produced by convertMarkerTooltipTypeToString has
        // a branch here, so those names convert back to their own codes.
        if (type.equals("MTT_NONE") == true)
        {
            return (0);
        }
        else if (type.equals("MTT_VALUES") == true)
        {
            return (1);
        }
        else if (type.equals("MTT_CUM_VAL") == true)
        {
            return (2);
        }
        else if (type.equals("MTT_PERCENT_VAL") == true)
        {
            return (4);
        }
        else if (type.equals("MTT_TEXT") == true)
        {
            return (8);
        }
        else if (type.equals("MTT_PERCENT_VAL_VALUES") == true)
        {
            return (5);
        }
        else if (type.equals("MTT_PERCENT_VAL_TEXT") == true)
        {
            return (12);
        }
        else if (type.equals("MTT_PERCENT_VAL_VALUES_TEXT") == true)
        {
            return (13);
        }
        else if (type.equals("MTT_VALUES_TEXT") == true)
        {
            return (9);
        }
        else
        {
            // An unknown name gives -1. The other direction does not mirror this:
            // convertMarkerTooltipTypeToString(-1) yields "MTT_NONE", whose code is 0.
            return (-1);
        }
    }

    /**
     * Convert graph type to String
     */
    public static String convertGraphTypeToString(int graphType)
    {
        // Codes with no case, such as 3, 8, 11, 15, 16 or 95 to 101, return this default. It is
        // also the name for 17, so an unknown code comes back as 17 after convertGraphTypeToInt.
        String s = "BAR_VERT_CLUST";

        // The cases are not in numeric order, for example 9 before 7 and 84 after 72. A switch
        // matches by value, so the order has no effect.
        switch (graphType)
        {
            case 0:
                s = "THREED_BAR"; break;

            case 1:
                s = "THREED_PYRAMID"; break;

            case 2:
                s = "THREED_OCTAGON"; break;

            case 4:
                s = "THREED_CUBE"; break;

            case 5:
                s = "THREED_DIAMOND"; break;

            case 6:
                s = "THREED_AREA_SERIES"; break;

            case 9:
                s = "THREED_AREA_GROUP"; break;

            case 7:
                s = "THREED_RIBBON_SERIES"; break;

            case 10:
                s = "THREED_RIBBON_GROUP"; break;

            case 12:
                s = "THREED_SURFACE"; break;

            case 13:
                s = "THREED_SURFACE_SIDES"; break;

            case 14:
                s = "THREED_SURFACE_HONEYCOMB"; break;

            case 17:
                s = "BAR_VERT_CLUST"; break;

            case 18:
                s = "BAR_VERT_STACK"; break;

            case 19:
                s = "BAR_VERT_CLUST2Y"; break;

            case 20:
                s = "BAR_VERT_STACK2Y"; break;

            case 21:
                s = "BAR_VERT_CLUST_SPLIT2Y"; break;

            case 22:
                s = "BAR_VERT_STACK_SPLIT2Y"; break;

            case 23:
                s = "BAR_VERT_PERCENT"; break;

            case 24:
                s = "BAR_HORIZ_CLUST"; break;

            case 25:
                s = "BAR_HORIZ_STACK"; break;

            case 26:
                s = "BAR_HORIZ_CLUST_2Y"; break;

            case 28:
                s = "BAR_HORIZ_CLUST_SPLIT2Y"; break;

            case 27:
                s = "BAR_HORIZ_STACK_2Y"; break;

            case 29:
                s = "BAR_HORIZ_STACK_SPLIT2Y"; break;

            case 30:
                s = "BAR_HORIZ_PERCENT"; break;

            case 31:
                s = "AREA_VERT_ABS"; break;

            case 32:
                s = "AREA_VERT_STACK"; break;

            case 35:
                s = "AREA_VERT_PERCENT"; break;

            case 33:
                s = "AREA_VERT_ABS_SPLIT2Y"; break;

            case 34:
                s = "AREA_VERT_STACK_SPLIT2Y"; break;

            case 36:
                s = "AREA_HORIZ_ABS"; break;

            case 37:
                s = "AREA_HORIZ_STACK"; break;

            case 38:
                s = "AREA_HORIZ_ABS_SPLIT2Y"; break;

            case 39:
                s = "AREA_HORIZ_STACK_SPLIT2Y"; break;

            case 40:
                s = "AREA_HORIZ_PERCENT"; break;

            case 41:
                s = "LINE_VERT_ABS"; break;

            case 42:
                s = "LINE_VERT_STACK"; break;

            case 47:
                s = "LINE_VERT_PERCENT"; break;

            case 44:
                s = "LINE_VERT_STACK_2Y"; break;

            case 43:
                s = "LINE_VERT_ABS_2Y"; break;

            case 45:
                s = "LINE_VERT_ABS_SPLIT2Y"; break;

            case 46:
                s = "LINE_VERT_STACK_SPLIT2Y"; break;

            case 48:
                s = "LINE_HORIZ_ABS"; break;

            case 49:
                s = "LINE_HORIZ_STACK"; break;

            case 54:
                s = "LINE_HORIZ_PERCENT"; break;

            case 51:
                s = "LINE_HORIZ_STACK_2Y"; break;

            case 50:
                s = "LINE_HORIZ_ABS_2Y"; break;

            case 52:
                s = "LINE_HORIZ_ABS_SPLIT2Y"; break;

            case 53:
                s = "LINE_HORIZ_STACK_SPLIT2Y"; break;

            case 55:
                s = "PIE"; break;

            case 56:
                s = "RING"; break;

            case 57:
                s = "PIE_MULTI"; break;

            case 58:
                s = "RING_MULTI"; break;

            case 59:
                s = "PIE_MULTI_PROP"; break;

            case 60:
                s = "RING_MULTI_PROP"; break;

            case 61:
                s = "SCATTER"; break;

            case 62:
                s = "SCATTER_2Y"; break;

            case 63:
                s = "SCATTER_LABELS"; break;

            case 64:
                s = "SCATTER_LABELS_2Y"; break;

            case 65:
                s = "POLAR"; break;

            case 66:
                s = "POLAR_2Y"; break;

            case 67:
                s = "RADAR_LINE"; break;

            case 68:
                s = "RADAR_AREA"; break;

            case 69:
                s = "RADAR_LINE_2Y"; break;

            case 70:
                s = "STOCK_OHLC_CANDLE"; break;

            case 71:
                s = "STOCK_OHLC_CANDLE_VOLUME"; break;

            case 72:
                s = "STOCK_CANDLE"; break;

            case 84:
                s = "STOCK_CANDLE_VOLUME"; break;

            case 73:
                s = "STOCK_HILO"; break;

            case 74:
                s = "STOCK_HILO_2Y"; break;

            case 75:
                s = "STOCK_HILO_SPLIT2Y"; break;

            case 76:
                s = "STOCK_HILO_CLOSE"; break;

            case 88:
                s = "STOCK_HILO_CLOSE_VOLUME"; break;

            case 77:
                s = "STOCK_HILO_CLOSE2Y"; break;

            case 78:
                s = "STOCK_HILO_CLOSE_SPLIT2Y"; break;

            case 82:
                s = "STOCK_HILO_VOLUME"; break;

            case 79:
                s = "STOCK_OPEN_HILO_CLOSE"; break;

            case 80:
                s = "STOCK_2Y"; break;

            case 81:
                s = "STOCK_SPLIT_2Y"; break;

            case 83:
                s = "STOCK_VOLUME"; break;

            case 85:
                s = "HIST_VERT"; break;

            case 86:
                s = "HIST_HORIZ"; break;

            case 87:
                s = "SPECTRAL"; break;

            case 89:
                s = "BUBBLE"; break;

            case 90:
                s = "BUBBLE_LABELS"; break;

            case 91:
                s = "BUBBLE_2Y"; break;

            case 92:
                s = "BUBBLE_LABELS_2Y"; break;

            case 93:
                s = "PIE_BAR"; break;

            case 94:
                s = "RING_BAR"; break;

            case 102:
                s = "PARETO"; break;
        }
        return (s);
    }

    /**
     * Convert graph type to int
     */
    public static int convertGraphTypeToInt(String s)
    {
        // s must not be null, since equals is called on it. Every name that
        // convertGraphTypeToString can produce has a line here. Each test is an exact,
        // case-sensitive match, so the order of the lines does not change the result.
        if (s.equals("AREA_VERT_ABS")) return (31);
        if (s.equals("AREA_VERT_ABS_SPLIT2Y")) return (33);
        if (s.equals("AREA_VERT_PERCENT")) return (35);
        if (s.equals("AREA_VERT_STACK")) return (32);
        if (s.equals("AREA_VERT_STACK_SPLIT2Y")) return (34);
        if (s.equals("BAR_HORIZ_CLUST")) return (24);
        if (s.equals("BAR_HORIZ_CLUST_2Y")) return (26);
        if (s.equals("BAR_HORIZ_CLUST_SPLIT2Y")) return (28);
        if (s.equals("BAR_HORIZ_STACK")) return (25);
        if (s.equals("BAR_HORIZ_STACK_2Y")) return (27);
        if (s.equals("BAR_HORIZ_STACK_SPLIT2Y")) return (29);
        if (s.equals("BAR_VERT_CLUST")) return (17);
        if (s.equals("BAR_VERT_CLUST_SPLIT2Y")) return (21);
        if (s.equals("BAR_VERT_CLUST2Y")) return (19);
        if (s.equals("BAR_VERT_PERCENT")) return (23);
        if (s.equals("BAR_VERT_STACK")) return (18);
        if (s.equals("BAR_VERT_STACK_SPLIT2Y")) return (22);
        if (s.equals("BAR_VERT_STACK2Y")) return (20);
        if (s.equals("BUBBLE")) return (89);
        if (s.equals("BUBBLE_2Y")) return (91);
        if (s.equals("LINE_VERT_ABS")) return (41);
        if (s.equals("LINE_VERT_ABS_2Y")) return (43);
        if (s.equals("LINE_VERT_ABS_SPLIT2Y")) return (45);
        if (s.equals("LINE_VERT_PERCENT")) return (47);
        if (s.equals("LINE_VERT_STACK")) return (42);
        if (s.equals("LINE_VERT_STACK_2Y")) return (44);
        if (s.equals("LINE_VERT_STACK_SPLIT2Y")) return (46);
        if (s.equals("PARETO")) return (102);
        if (s.equals("PIE")) return (55);
        if (s.equals("PIE_BAR")) return (93);
        if (s.equals("PIE_MULTI")) return (57);
        if (s.equals("POLAR")) return (65);
        if (s.equals("POLAR_2Y")) return (66);
        if (s.equals("RADAR_LINE")) return (67);
        if (s.equals("RING")) return (56);
        if (s.equals("RING_BAR")) return (94);
        if (s.equals("RING_MULTI")) return (58);
        if (s.equals("SCATTER")) return (61);
        if (s.equals("SCATTER_2Y")) return (62);
        if (s.equals("STOCK_HILO_CLOSE")) return (76);
        if (s.equals("STOCK_HILO_CLOSE_VOLUME")) return (88);
        if (s.equals("STOCK_OHLC_CANDLE")) return (70);
        if (s.equals("STOCK_OHLC_CANDLE_VOLUME")) return (71);
        if (s.equals("STOCK_OPEN_HILO_CLOSE")) return (79);
        if (s.equals("THREED_AREA_SERIES")) return (6);
        if (s.equals("THREED_BAR")) return (0);
        if (s.equals("THREED_CUBE")) return (4);
        if (s.equals("THREED_RIBBON_SERIES")) return (7);
        if (s.equals("THREED_SURFACE_SIDES")) return (13);
        if (s.equals("AREA_HORIZ_ABS")) return (36);
        if (s.equals("AREA_HORIZ_ABS_SPLIT2Y")) return (38);
        if (s.equals("AREA_HORIZ_PERCENT")) return (40);
        if (s.equals("AREA_HORIZ_STACK")) return (37);
        if (s.equals("AREA_HORIZ_STACK_SPLIT2Y")) return (39);
        if (s.equals("BAR_HORIZ_PERCENT")) return (30);
        if (s.equals("BUBBLE_LABELS")) return (90);
        if (s.equals("BUBBLE_LABELS_2Y")) return (92);
        if (s.equals("HIST_HORIZ")) return (86);
        if (s.equals("HIST_VERT")) return (85);
        if (s.equals("LINE_HORIZ_ABS")) return (48);
        if (s.equals("LINE_HORIZ_ABS_2Y")) return (50);
        if (s.equals("LINE_HORIZ_ABS_SPLIT2Y")) return (52);
        if (s.equals("LINE_HORIZ_PERCENT")) return (54);
        if (s.equals("LINE_HORIZ_STACK")) return (49);
        if (s.equals("LINE_HORIZ_STACK_2Y")) return (51);
        if (s.equals("LINE_HORIZ_STACK_SPLIT2Y")) return (53);
        if (s.equals("PIE_MULTI_PROP")) return (59);
        if (s.equals("RADAR_AREA")) return (68);
        if (s.equals("RADAR_LINE_2Y")) return (69);
        if (s.equals("RING_MULTI_PROP")) return (60);
        if (s.equals("SCATTER_LABELS")) return (63);
        if (s.equals("SCATTER_LABELS_2Y")) return (64);
        if (s.equals("SPECTRAL")) return (87);
        if (s.equals("STOCK_2Y")) return (80);
        if (s.equals("STOCK_CANDLE")) return (72);
        if (s.equals("STOCK_CANDLE_VOLUME")) return (84);
        if (s.equals("STOCK_HILO")) return (73);
        if (s.equals("STOCK_HILO_2Y")) return (74);
        if (s.equals("STOCK_HILO_CLOSE2Y")) return (77);
        if (s.equals("STOCK_HILO_CLOSE_SPLIT2Y")) return (78);
        if (s.equals("STOCK_HILO_SPLIT2Y")) return (75);
        if (s.equals("STOCK_HILO_VOLUME")) return (82);
        if (s.equals("STOCK_SPLIT_2Y")) return (81);
        if (s.equals("STOCK_VOLUME")) return (83);
        if (s.equals("THREED_AREA_GROUP")) return (9);
        if (s.equals("THREED_DIAMOND")) return (5);
        if (s.equals("THREED_OCTAGON")) return (2);
        if (s.equals("THREED_PYRAMID")) return (1);
        if (s.equals("THREED_RIBBON_GROUP")) return (10);
        // THREED_START and THREED_END are extra names for 0 and 14. The other direction turns
        // those codes into "THREED_BAR" and "THREED_SURFACE_HONEYCOMB", so these two names do not
        // survive a round trip.
        if (s.equals("THREED_START")) return (0);
        if (s.equals("THREED_SURFACE")) return (12);
        if (s.equals("THREED_SURFACE_HONEYCOMB")) return (14);
        if (s.equals("THREED_END")) return (14);
        // An unknown name gives -1, whereas convertGraphTypeToString turns an unknown code into
        // "BAR_VERT_CLUST".
        return (-1);
    }

    /**
     * @return XML object for view of graph
     */
    protected DataviewXML getViewXML()
    {
        // Returns the field reference without copying it, so changes made through the result
        // affect this graph.
        return _graphXML;
    }
}
