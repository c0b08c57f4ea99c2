/*
 * Placeholder checker for a network with no adapter, marked NOT_INTEGRATED at construction.
 */
package ads.debug.ui;

import ads.core.status.AdLoadChecker;
import ads.core.status.IntegrationStatus;
import ads.mediation.AdNetwork;

public class NotIntegratedNetwork extends AdLoadChecker
{
    public NotIntegratedNetwork(AdNetwork network)
    {
        super(network);
        setStatus(null, IntegrationStatus.NOT_INTEGRATED);
    }

    @Override
    public int getId()
    {
        // Falls back to -1 when built without a network.
        if (getNetwork() != null)
        {
            return getNetwork().getNetworkId();
        }
        return -1;
    }
}
