package oracle.dss.dataView.managers;

import oracle.dss.util.format.BaseViewFormatCallback;

/**
 * A view component that a <code>ViewFormat</code> tells when one of its
 * settings changes.
 */
public interface ViewFormatCallback extends BaseViewFormatCallback
{
}
