// Stand-in: the mediation stub's name for the mobile-ads SDK's flag store (ads.client.FlagStore).
package client;

import ads.client.FlagStore;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final FlagStore.Reader flagStore = FlagStore.INSTANCE.reader;
}
