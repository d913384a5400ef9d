/*
 * A chat service configuration that reads campaign ids and names from the remote app
 * configuration. When the chat section, its standard, emergency or helpdesk subsection, or the
 * value itself is null, a fixed default is returned instead. The server address, lookup URL,
 * initial delay and polling intervals are constants that do not depend on the remote
 * configuration.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.configuration.Chat;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;
import au.gov.dravilix.nrs.domain.configuration.Emergency;
import au.gov.dravilix.nrs.domain.configuration.Helpdesk;
import au.gov.dravilix.nrs.domain.configuration.RemoteAppConfiguration;
import au.gov.dravilix.nrs.domain.configuration.Standard;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteChatConfiguration implements ChatServiceConfiguration {
    public final RemoteAppConfiguration remoteAppConfiguration;

    public RemoteChatConfiguration(RemoteAppConfiguration remoteAppConfiguration) {
        // Rejecting null here lets every getter call getChat() without a null check on the
        // configuration.
        Intrinsics.checkNotNullParameter(remoteAppConfiguration, "remoteAppConfiguration");
        this.remoteAppConfiguration = remoteAppConfiguration;
    }

    @Override
    public String getCampaignId() {
        Chat chat = this.remoteAppConfiguration.getChat();
        if (chat != null) {
            Standard standard = chat.getStandard();
            if (standard != null) {
                String s = standard.getId();
                if (s != null) {
                    return s;
                }
            }
        }
        return "WMmU8B8K";
    }

    @Override
    public String getCampaignName() {
        Chat chat = this.remoteAppConfiguration.getChat();
        if (chat != null) {
            Standard standard = chat.getStandard();
            if (standard != null) {
                String s = standard.getName();
                if (s != null) {
                    return s;
                }
            }
        }
        return "P_NRS_Chat_APP";
    }

    @Override
    public String getEmergencyCampaignId() {
        Chat chat = this.remoteAppConfiguration.getChat();
        if (chat != null) {
            Emergency emergency = chat.getEmergency();
            if (emergency != null) {
                String s = emergency.getId();
                if (s != null) {
                    return s;
                }
            }
        }
        return "WMmVUCEK";
    }

    @Override
    public String getEmergencyCampaignName() {
        Chat chat = this.remoteAppConfiguration.getChat();
        if (chat != null) {
            Emergency emergency = chat.getEmergency();
            if (emergency != null) {
                String s = emergency.getName();
                if (s != null) {
                    return s;
                }
            }
        }
        return "P_NRS_Emergency_InternetRelay_Chat";
    }

    @Override
    public String getHelpdeskCampaignId() {
        Chat chat = this.remoteAppConfiguration.getChat();
        if (chat != null) {
            Helpdesk helpdesk = chat.getHelpdesk();
            if (helpdesk != null) {
                String s = helpdesk.getId();
                if (s != null) {
                    return s;
                }
            }
        }
        return "XUDeBWsK";
    }

    @Override
    public String getHelpdeskCampaignName() {
        Chat chat = this.remoteAppConfiguration.getChat();
        if (chat != null) {
            Helpdesk helpdesk = chat.getHelpdesk();
            if (helpdesk != null) {
                String s = helpdesk.getName();
                if (s != null) {
                    return s;
                }
            }
        }
        return "P_NRS_Helpdesk_Chat_APP";
    }


    @Override
    public long getInitialDelay() {
        // There is no initial delay before the first poll.
        return 0L;
    }

    @Override
    public String getOmsServer() {
        // Fixed value; nothing from the remote configuration is consulted.
        return "10.0.199.53:5001";
    }

    @Override
    public long getPollingInterval() {
        // Returns the same value as getChatPollInterval.
        return 2L;
    }

    @Override
    public long getChatPollInterval() {
        return 2L;
    }

    /**
     * Like the server address, the lookup URL is fixed rather than read from the remote
     * configuration.
     */
    @Override
    public String getIpLookupUrl() {
        // The chat server stand-in on this machine answers the lookup (GET /ip).
        return "http://127.0.0.1:18082/ip";
    }
}
