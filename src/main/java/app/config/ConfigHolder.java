/*
 * Holds one DeviceRepositoryApi, set once at construction, in a public final field.
 */
package app.config;

import com.zalvazo.notapp.core.device.domain.DeviceRepositoryApi;

public final class ConfigHolder {
    public final DeviceRepositoryApi config;

    public ConfigHolder(DeviceRepositoryApi config) {
        this.config = config;
    }
}
