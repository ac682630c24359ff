/*
 * Immutable pair of a step style and an optional time period, compared and hashed by both fields.
 */
package app.ui.compose2;

public final class ConnectorConfig {
    public final StepStyle type;
    public final TimePeriodType label;

    public ConnectorConfig(StepStyle type, TimePeriodType label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Returns a new config with the style set to Neon and the label copied across; the argument is
     * not changed and must not be null.
     */
    public static ConnectorConfig withNeonType(ConnectorConfig connectorConfig) {
        TimePeriodType timePeriodType = connectorConfig.label;
        connectorConfig.getClass();
        return new ConnectorConfig(StepStyle.Neon, timePeriodType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectorConfig)) {
            return false;
        }
        ConnectorConfig connectorConfig = (ConnectorConfig) other;
        // Both fields are compared with ==, that is, by identity.
        return this.type == connectorConfig.type && this.label == connectorConfig.label;
    }

    @Override
    public final int hashCode() {
        // The type must be non-null here, while a null label hashes as 0, so the result is
        // type.hashCode() * 31 + label hash.
        int hashCode = this.type.hashCode() * 31;
        TimePeriodType timePeriodType = this.label;
        return hashCode + (timePeriodType == null ? 0 : timePeriodType.hashCode());
    }

    @Override
    public final String toString() {
        return "ConnectorConfig(type=" + this.type + ", label=" + this.label + ')';
    }
}
