package oracle.dss.rules;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The RuleContext class specifies a context that is used to determine which
 * rules should be used when trying to search in the rule base.  The context
 * table provides a way to specify command listeners for the rules.
 *
 * A RuleContext is a Context which is intended to be a collection of objects
 * that can be used to determine what rule should be applied.
 */
public class RuleContext extends Hashtable implements Serializable {
    // Default Keys, these define already know keys and provide namespace
    public static final String QDR            = "QDR";
    public static final String DIMENSIONQDR   = "DIMENSIONQDR";
    public static final String POSITION       = "POSITION";
    public static final String NUMBER_VALUE   = "NUMBER_VALUE";
    public static final String DATE_VALUE     = "DATE_VALUE";
    public static final String STRING_VALUE   = "STRING_VALUE";
    public static final String ISPERCENT      = "ISPERCENT";
    public static final String COMPONENT_TYPE = "COMPONENT_TYPE";

    public RuleContext() { }

    /**
     * The method clone returns a copy of this object
     */
    public Object clone() {
        // Hashtable.clone copies the table, but the keys and values themselves are shared with the
        // original.
        RuleContext rc = (RuleContext) super.clone();
        rc.stopAtFirstMatch = this.stopAtFirstMatch;
        return rc;
    }

    /**
     * If this flag is true then no more rules will be processed when a match is found
     */
    private boolean stopAtFirstMatch = false;

    /**
     * RuleBundle.runRules reads the bundle's own flag, so setting this one does not change that
     * loop.
     */
    public void setStopAtFirstMatch(boolean b) {
        stopAtFirstMatch = b;
    }

    public boolean isStopAtFirstMatch() {
        return (stopAtFirstMatch);
    }
}
