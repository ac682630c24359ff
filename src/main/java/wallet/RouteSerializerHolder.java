/*
 * Supplies the shared TxDetailSlotSerializer instance for TransactionDetailConfig values.
 */
package wallet;

import kotlinx.serialization.KSerializer;

public final class RouteSerializerHolder {

    public final KSerializer<TransactionDetailConfig> serializer() {
        return TxDetailSlotSerializer.INSTANCE;
    }
}
