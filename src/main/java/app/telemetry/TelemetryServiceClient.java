/*
 * Connects to a remote telemetry service and answers the hooks the base service client calls.
 * These hooks supply the service descriptor, the start action, the minimum version, the feature
 * list and the extra connection arguments. createServiceInterface turns the binder it receives
 * into a service interface. getExtraArgs builds its bundle from the options given to the
 * constructor.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import settings.ClientSettings;

import internal.ConnectionListener;

import service.BaseServiceClient;
import service.ClientOptions;

import apifeatures.FeatureHolder;

import common.Feature;

public final class TelemetryServiceClient extends BaseServiceClient {

  /**
   * Kept only so getExtraArgs can read the api name at connection time.
   */
  public final ClientOptions clientSettings;

  public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings,
      ClientOptions clientSettings, ConnectionListener connectionListener,
      ConnectionListener failureListener) {
    super(context, looper, 270, settings, connectionListener, failureListener);
    this.clientSettings = clientSettings;
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    // A null binder yields null rather than a wrapper around nothing.
    if (binder == null) {
      return null;
    }
    IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    // queryLocalInterface returns an object only when the binder lives in this process; if that
    // object is already the stub it is reused, otherwise a new stub wraps the binder under the
    // same descriptor string.
    if (iface instanceof TelemetryServiceStub) {
      return (TelemetryServiceStub) iface;
    }
    return new TelemetryServiceStub(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
  }

  @Override
  public final Feature[] getApiFeatures() {
    return FeatureHolder.apiFeatures;
  }

  @Override
  public final Bundle getExtraArgs() {
    ClientOptions opts = this.clientSettings;
    Bundle bundle = new Bundle();
    String str = opts.apiName;
    // The "api" key is added only for a non-null name, so with no name the bundle goes out empty.
    if (str != null) {
      bundle.putString("api", str);
    }
    return bundle;
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final boolean requiresGooglePlayServices() {
    return true;
  }
}
