/*
 * Sends telemetry requests through a base client that is tied to one API descriptor. The static
 * block builds that descriptor once. sendTelemetryData wraps each request in a request builder and
 * submits it, then returns the task from submitRequest.
 */
package app.telemetry;

import apis.DatePatternBuilder;

import tasks.Task2;

import support.NotingCenterInfo;

import android.content.Context;

import app.measurement.MeasurementHolder;

import apifeatures.FeatureHolder;

import common.Feature;

import client.BaseClient;
import client.ClientCallbacks;
import client.ConnectionFailedListener;

import internal.RequestBuilder;

import service.TelemetryRequest;

public final class TelemetryClient extends BaseClient {

  public static final DatePatternBuilder API;

  static {
    NotingCenterInfo clientKey = new NotingCenterInfo(29);
    TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
    // API is assigned once when the class loads, so every TelemetryClient built from it shares the
    // same descriptor and key.
    API = new DatePatternBuilder("ClientTelemetry.API", clientBuilder, clientKey);
  }

  public TelemetryClient(Context context, DatePatternBuilder api, ClientCallbacks callbacks,
      ConnectionFailedListener listener) {
    super(context, api, callbacks, listener);
  }

  public final Task2 sendTelemetryData(TelemetryRequest request) {
    RequestBuilder builder = new RequestBuilder();
    builder.requestCode = 0;
    builder.features = new Feature[] {FeatureHolder.telemetryFeature};
    builder.autoResolve = false;
    // The holder wraps the request together with the value 2, the same value passed as the first
    // argument to submitRequest; auto resolution stays off and the telemetry feature is the only
    // one listed.
    builder.holder = new MeasurementHolder(request, 2);
    return submitRequest(2, builder.build());
  }
}
