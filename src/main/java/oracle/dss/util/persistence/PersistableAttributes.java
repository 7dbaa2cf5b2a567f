package oracle.dss.util.persistence;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Date;

/**
 * mutable attributes class for changing/getting/setting persistent attributes
 *
 */
public class PersistableAttributes implements Serializable
{
    // Flags (bits) marking which fields have been set.
    private BitSet m_formatUsedFlags;
    private boolean m_bUseCallback = true;
    /**
     * Bit positions 0 to 11 in m_formatUsedFlags, one per overridable field. NUMBER_OF_FORMAT_BITS
     * must stay one past the highest position.
     */
    private static final int OBJECT_NAME_BIT = 0;
    private static final int DESCRIPTION_BIT = 1;
    private static final int KEYWORDS_BIT = 2;
    private static final int APPLICATION_BIT = 3;
    private static final int DATABASE_BIT = 4;
    private static final int APPLICATION_SUBTYPE_BIT = 5;
    private static final int OBJECT_TYPE_BIT = 6;
    private static final int OBJECT_TYPE_VERSION_BIT = 7;
    private static final int TITLE_BIT = 8;
    private static final int COMP_SUBTYPE_1_BIT = 9;
    private static final int COMP_SUBTYPE_2_BIT = 10;
    private static final int COMP_SUBTYPE_3_BIT = 11;
    private static final int NUMBER_OF_FORMAT_BITS = 12;

    // List of field values associated with the persistence object.
    private String m_oid;
    private java.util.Date m_dateCreated;
    private java.util.Date m_dateModified;
    private String m_creator;
    private String m_modifier;
    private boolean m_userVisible;
    private String m_objFullPathName;
    private String m_name;
    private String m_desc;
    private String m_keywords;
    private String m_app;
    private String m_db;
    private String m_appSubType;
    private String m_objType;
    private int m_version = -1; // -1 is uninitialized version number
    private String m_title;
    private String m_compSubType1;
    private String m_compSubType2;
    private String m_compSubType3;
    /**
     * Has no bits set. and-ing with it clears every flag, and equals against it tests for no
     * overrides.
     */
    private static BitSet NoBitsSet = new BitSet(NUMBER_OF_FORMAT_BITS);

    static
    {
        for (int i = 0; i < NUMBER_OF_FORMAT_BITS; i++)
        {
            NoBitsSet.clear(i);
        }
    }

    /**
     * constructs object with object persistence attributes.
     * Any of these parameters can be null to indicate that they have
     * not been initialized.
     */
    public PersistableAttributes(String m_name, String m_oid, Date m_dateCreated, Date m_dateModified, String m_creator, String m_modifier, boolean m_userVisible,
            String m_objFullPathName)
    {
        // These values are stored without marking any bit, so merge never copies them from this
        // object, and isAnythingOverridden() stays false.
        this.m_name = m_name;
        this.m_oid = m_oid;
        this.m_objFullPathName = m_objFullPathName;
        this.m_dateCreated = m_dateCreated;
        this.m_dateModified = m_dateModified;
        this.m_creator = m_creator;
        this.m_modifier = m_modifier;
        this.m_userVisible = m_userVisible;
        m_formatUsedFlags = new BitSet(NUMBER_OF_FORMAT_BITS);
        m_formatUsedFlags.and(NoBitsSet);
    }

    /**
     * constructs object with persistence attributes for component data.
     * Any of the string parameters can be null to indicate that they have
     * not been initialized.
     *
     */
    public PersistableAttributes(String m_objType, int m_version, String m_title, String m_compSubType1, String m_compSubType2, String m_compSubType3)
    {
        // As in the other constructor, these values are not marked as used. Only the setters set
        // bits.
        this.m_objType = m_objType;
        this.m_version = m_version;
        this.m_title = m_title;
        this.m_compSubType1 = m_compSubType1;
        this.m_compSubType2 = m_compSubType2;
        this.m_compSubType3 = m_compSubType3;
        m_formatUsedFlags = new BitSet(NUMBER_OF_FORMAT_BITS);
        m_formatUsedFlags.and(NoBitsSet);
    }

    /**
     * constructs object with nothing overridden
     *
     */
    public PersistableAttributes()
    {
        m_formatUsedFlags = new BitSet(NUMBER_OF_FORMAT_BITS);
        // clear all bits
        m_formatUsedFlags.and(NoBitsSet);
    }

    /**
     * isAnythingOverridden
     * @return true if any attribute is marked as used (overridden); false otherwise
     */
    public boolean isAnythingOverridden()
    {
        // BitSet.equals compares set bits only, so a single set bit, for example TITLE_BIT alone,
        // makes this true.
        return !m_formatUsedFlags.equals(NoBitsSet);
    }

    /**
     *  clearUsedBits
     * Marks all fields as 'not used/not overidden'. Does not modify the actual values of
     * objects being carried by the class
     */
    public void clearUsedBits()
    {
        // Values stay as they are. merge will skip every field of this object until its setter is
        // called again.
        m_formatUsedFlags.and(NoBitsSet);
    }

    public void dump()
    {
        // Prints twelve true/false lines, from bit 0 to bit 11.
        for (int i = 0; i < NUMBER_OF_FORMAT_BITS; i++)
        {
            System.out.println(m_formatUsedFlags.get(i));
        }
    }

    /**
     * clones object
     * @return cloned data
     */
    public Object clone()
    {
        // The constructor marks nothing and each setter below marks its field, so the used flags
        // are copied from this object afterwards. Identity fields are copied through the constructor.
        PersistableAttributes pxa = new PersistableAttributes(getObjectName(), getOID(), getTimeDateCreated(), getTimeDateModified(), getCreatedBy(),
                getModifiedBy(), getUserVisible(), getObjectFullPathName());
        pxa.setDescription(m_desc);
        pxa.setKeywords(m_keywords);
        pxa.setApplication(m_app);
        pxa.setDatabase(m_db);
        pxa.setApplicationSubType(m_appSubType);
        pxa.setObjectType(m_objType);
        pxa.setObjectTypeVersion(m_version);
        pxa.setTitle(m_title);
        pxa.setCompSubType1(m_compSubType1);
        pxa.setCompSubType2(m_compSubType2);
        pxa.setCompSubType3(m_compSubType3);
        pxa.m_formatUsedFlags = (BitSet) m_formatUsedFlags.clone();
        return pxa;
    }

    /**
     * updates fields in this object from the fields that are marked as used
     * in the argument.
     */
    public void merge(PersistableAttributes pxa)
    {
        // A field is copied only when its bit is set in pxa, and the setter marks it as used here
        // too. A used field whose value is null overwrites the value here with null. pxa must be
        // non-null. OID, dates, creator, modifier, visibility and path have no bit and are never
        // merged.
        m_bUseCallback = false;
        // copy overridden fields
        if (pxa.isObjectNameUsed())
            setObjectName(pxa.getObjectName());
        if (pxa.isDescriptionUsed())
            setDescription(pxa.getDescription());
        if (pxa.isKeywordsUsed())
            setKeywords(pxa.getKeywords());
        if (pxa.isApplicationUsed())
            setApplication(pxa.getApplication());
        if (pxa.isDatabaseUsed())
            setDatabase(pxa.getDatabase());
        if (pxa.isApplicationSubTypeUsed())
            setApplicationSubType(pxa.getApplicationSubType());
        if (pxa.isObjectTypeUsed())
            setObjectType(pxa.getObjectType());
        if (pxa.isObjectTypeVersionUsed())
            setObjectTypeVersion(pxa.getObjectTypeVersion());
        if (pxa.isTitleUsed())
            setTitle(pxa.getTitle());
        if (pxa.isCompSubType1Used())
            setCompSubType1(pxa.getCompSubType1());
        if (pxa.isCompSubType2Used())
            setCompSubType2(pxa.getCompSubType2());
        if (pxa.isCompSubType3Used())
            setCompSubType3(pxa.getCompSubType3());
        // Restored only after all copies. An exception in a getter or setter would leave it false.
        m_bUseCallback = true;
    }

    /**
     * returns OID
     */
    public String getOID()
    {
        return m_oid;
    }

    /**
     * returns object full path name
     */
    public String getObjectFullPathName()
    {
        return m_objFullPathName;
    }

    /**
     * returns time and date created
     */
    public java.util.Date getTimeDateCreated()
    {
        return m_dateCreated;
    }

    /**
     * returns time and date modified
     */
    public java.util.Date getTimeDateModified()
    {
        return m_dateModified;
    }

    /**
     * @return the entity that created the object
     */
    public String getCreatedBy()
    {
        return m_creator;
    }

    /**
     * @return the entity that modified the object most recently
     */
    public String getModifiedBy()
    {
        return m_modifier;
    }

    /**
     * returns user visibility flag
     */
    public boolean getUserVisible()
    {
        return m_userVisible;
    }

    /**
     * returns true if object name is marked as used
     */
    public boolean isObjectNameUsed()
    {
        return m_formatUsedFlags.get(OBJECT_NAME_BIT);
    }

    /**
     * set bit whether object name is used
     * @param used if true then set bit
     */
    public void setObjectNameUsed(boolean used)
    {
        // Clearing keeps the stored name but makes merge skip it.
        if (used)
            m_formatUsedFlags.set(OBJECT_NAME_BIT);
        else
            m_formatUsedFlags.clear(OBJECT_NAME_BIT);
    }

    /**
     * returns object name
     */
    public String getObjectName()
    {
        return m_name;
    }

    /**
     * sets object name
     * @param name ObjectName that will be used
     */
    public void setObjectName(String name)
    {
        // Marks the name as used even when it is null, so a later merge copies the null.
        setObjectNameUsed(true);
        m_name = name;
    }

    /**
     * returns true if Description is marked as used
     */
    public boolean isDescriptionUsed()
    {
        return m_formatUsedFlags.get(DESCRIPTION_BIT);
    }

    /**
     * set bit whether description is used
     * @param used if true then set bit
     */
    public void setDescriptionUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(DESCRIPTION_BIT);
        else
            m_formatUsedFlags.clear(DESCRIPTION_BIT);
    }

    /**
     * returns Description
     */
    public String getDescription()
    {
        return m_desc;
    }

    /**
     * sets Description
     * @param desc Description that will be used
     */
    public void setDescription(String desc)
    {
        setDescriptionUsed(true);
        m_desc = desc;
    }

    /**
     * returns true if Keywords is marked as used
     */
    public boolean isKeywordsUsed()
    {
        return m_formatUsedFlags.get(KEYWORDS_BIT);
    }

    /**
     * set bit whether keywords is used
     * @param used if true then set bit
     */
    public void setKeywordsUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(KEYWORDS_BIT);
        else
            m_formatUsedFlags.clear(KEYWORDS_BIT);
    }

    /**
     * returns Keywords
     */
    public String getKeywords()
    {
        return m_keywords;
    }

    /**
     * sets Keywords
     * @param keywords Keywords that will be used
     */
    public void setKeywords(String keywords)
    {
        setKeywordsUsed(true);
        m_keywords = keywords;
    }

    /**
     * returns true if Application is marked as used
     */
    public boolean isApplicationUsed()
    {
        return m_formatUsedFlags.get(APPLICATION_BIT);
    }

    /**
     * set bit whether application is used
     * @param used if true then set bit
     */
    public void setApplicationUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(APPLICATION_BIT);
        else
            m_formatUsedFlags.clear(APPLICATION_BIT);
    }

    /**
     * returns Application
     */
    public String getApplication()
    {
        return m_app;
    }

    /**
     * sets Application
     * @param app Application that will be used
     */
    public void setApplication(String app)
    {
        setApplicationUsed(true);
        m_app = app;
    }

    /**
     * returns true if Database is marked as used
     */
    public boolean isDatabaseUsed()
    {
        return m_formatUsedFlags.get(DATABASE_BIT);
    }

    /**
     * set bit whether database is used
     * @param used if true then set bit
     */
    public void setDatabaseUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(DATABASE_BIT);
        else
            m_formatUsedFlags.clear(DATABASE_BIT);
    }

    /**
     * returns Database
     */
    public String getDatabase()
    {
        return m_db;
    }

    /**
     * sets Database
     * @param db Database that will be used
     */
    public void setDatabase(String db)
    {
        setDatabaseUsed(true);
        m_db = db;
    }

    /**
     * returns true if ApplicationSubType is marked as used
     */
    public boolean isApplicationSubTypeUsed()
    {
        return m_formatUsedFlags.get(APPLICATION_SUBTYPE_BIT);
    }

    /**
     * set bit whether application subtype is used
     * @param used if true then set bit
     */
    public void setApplicationSubTypeUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(APPLICATION_SUBTYPE_BIT);
        else
            m_formatUsedFlags.clear(APPLICATION_SUBTYPE_BIT);
    }

    /**
     * returns ApplicationSubType
     */
    public String getApplicationSubType()
    {
        return m_appSubType;
    }

    /**
     * sets ApplicationSubType
     * @param appSubType ApplicationSubType that will be used
     */
    public void setApplicationSubType(String appSubType)
    {
        setApplicationSubTypeUsed(true);
        m_appSubType = appSubType;
    }

    /**
     * returns true if ObjectType is marked as used
     */
    public boolean isObjectTypeUsed()
    {
        return m_formatUsedFlags.get(OBJECT_TYPE_BIT);
    }

    /**
     * set bit whether Object Type is used
     * @param used if true then set bit
     */
    public void setObjectTypeUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(OBJECT_TYPE_BIT);
        else
            m_formatUsedFlags.clear(OBJECT_TYPE_BIT);
    }

    /**
     * returns ObjectType
     */
    public String getObjectType()
    {
        return m_objType;
    }

    /**
     * sets ObjectType
     * @param objType ObjectType that will be used
     */
    public void setObjectType(String objType)
    {
        setObjectTypeUsed(true);
        m_objType = objType;
    }

    /**
     * returns true if ObjectTypeVersion is marked as used
     */
    public boolean isObjectTypeVersionUsed()
    {
        return m_formatUsedFlags.get(OBJECT_TYPE_VERSION_BIT);
    }

    /**
     * set bit whether Object Type Version is used
     * @param used if true then set bit
     */
    public void setObjectTypeVersionUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(OBJECT_TYPE_VERSION_BIT);
        else
            m_formatUsedFlags.clear(OBJECT_TYPE_VERSION_BIT);
    }

    /**
     * returns ObjectTypeVersion
     */
    public int getObjectTypeVersion()
    {
        return m_version;
    }

    /**
     * sets ObjectTypeVersion
     * @param version ObjectTypeVersion that will be used
     */
    public void setObjectTypeVersion(int version)
    {
        // Marks bit 7 even for -1, so a merge copies the uninitialized version too.
        setObjectTypeVersionUsed(true);
        m_version = version;
    }

    /**
     * returns true if Title is marked as used
     */
    public boolean isTitleUsed()
    {
        return m_formatUsedFlags.get(TITLE_BIT);
    }

    /**
     * set bit whether Title is used
     * @param used if true then set bit
     */
    public void setTitleUsed(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(TITLE_BIT);
        else
            m_formatUsedFlags.clear(TITLE_BIT);
    }

    /**
     * returns Title
     */
    public String getTitle()
    {
        return m_title;
    }

    /**
     * sets Title
     * @param title Title that will be used
     */
    public void setTitle(String title)
    {
        setTitleUsed(true);
        m_title = title;
    }

    /**
     * returns true if CompSubType1 is marked as used
     */
    public boolean isCompSubType1Used()
    {
        return m_formatUsedFlags.get(COMP_SUBTYPE_1_BIT);
    }

    /**
     * set bit whether CompSubType1 is used
     * @param used if true then set bit
     */
    public void setCompSubType1Used(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(COMP_SUBTYPE_1_BIT);
        else
            m_formatUsedFlags.clear(COMP_SUBTYPE_1_BIT);
    }

    /**
     * returns CompSubType1
     */
    public String getCompSubType1()
    {
        return m_compSubType1;
    }

    /**
     * sets CompSubType1
     * @param subtype CompSubType1 that will be used
     */
    public void setCompSubType1(String subtype)
    {
        setCompSubType1Used(true);
        m_compSubType1 = subtype;
    }

    /**
     * returns true if CompSubType2 is marked as used
     */
    public boolean isCompSubType2Used()
    {
        return m_formatUsedFlags.get(COMP_SUBTYPE_2_BIT);
    }

    /**
     * set bit whether CompSubType2 is used
     * @param used if true then set bit
     */
    public void setCompSubType2Used(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(COMP_SUBTYPE_2_BIT);
        else
            m_formatUsedFlags.clear(COMP_SUBTYPE_2_BIT);
    }

    /**
     * returns CompSubType2
     */
    public String getCompSubType2()
    {
        return m_compSubType2;
    }

    /**
     * sets CompSubType2
     * @param subtype CompSubType2 that will be used
     */
    public void setCompSubType2(String subtype)
    {
        setCompSubType2Used(true);
        m_compSubType2 = subtype;
    }

    /**
     * returns true if CompSubType3 is marked as used
     */
    public boolean isCompSubType3Used()
    {
        return m_formatUsedFlags.get(COMP_SUBTYPE_3_BIT);
    }

    /**
     * set bit whether CompSubType3 is used
     * @param used if true then set bit
     */
    public void setCompSubType3Used(boolean used)
    {
        if (used)
            m_formatUsedFlags.set(COMP_SUBTYPE_3_BIT);
        else
            m_formatUsedFlags.clear(COMP_SUBTYPE_3_BIT);
    }

    /**
     * returns CompSubType3
     */
    public String getCompSubType3()
    {
        return m_compSubType3;
    }

    /**
     * sets CompSubType3
     * @param subtype CompSubType3 that will be used
     */
    public void setCompSubType3(String subtype)
    {
        setCompSubType3Used(true);
        m_compSubType3 = subtype;
    }

};
