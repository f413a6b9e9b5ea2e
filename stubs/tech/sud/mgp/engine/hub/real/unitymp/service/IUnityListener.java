// Stand-in for the mini-game SDK's IUnityListener (AIDL, tech.sud.mgp.engine.hub.real.unitymp
// .service): callbacks from the Unity service process to the app: player created, and the game's
// custom commands. Stub/Proxy marshal the calls over a Binder.
package tech.sud.mgp.engine.hub.real.unitymp.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Carries the service's callbacks to the app across a Binder, in the same way as
 * IUnityAidlInterface: Proxy writes the token, the ctxId as a long and then the strings in
 * parameter order, and Stub reads them back in that order. The three codes start at
 * FIRST_CALL_TRANSACTION, and both sides must use the same ones. Unknown codes go to Binder's own
 * onTransact. asInterface returns the same-process object when there is one, and otherwise a
 * Proxy.
 */
public interface IUnityListener extends IInterface {
    String DESCRIPTOR = "tech.sud.mgp.engine.hub.real.unitymp.service.IUnityListener";

    void onUnityCreated() throws RemoteException;

    void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) throws RemoteException;

    void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) throws RemoteException;

    abstract class Stub extends Binder implements IUnityListener {
        static final int TRANSACTION_onUnityCreated = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onAppCustomCommandEventCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onGameCustomCommand = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUnityListener asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IUnityListener ? (IUnityListener) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onUnityCreated:
                    data.enforceInterface(DESCRIPTOR);
                    onUnityCreated();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAppCustomCommandEventCallback:
                    data.enforceInterface(DESCRIPTOR);
                    onAppCustomCommandEventCallback(data.readLong(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onGameCustomCommand:
                    data.enforceInterface(DESCRIPTOR);
                    onGameCustomCommand(data.readLong(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IUnityListener {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void onUnityCreated() throws RemoteException {
                call(TRANSACTION_onUnityCreated, start());
            }

            @Override
            public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) throws RemoteException {
                Parcel data = start();
                data.writeLong(ctxId);
                data.writeString(state);
                data.writeString(dataJson);
                call(TRANSACTION_onAppCustomCommandEventCallback, data);
            }

            @Override
            public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) throws RemoteException {
                Parcel data = start();
                data.writeLong(ctxId);
                data.writeString(cmd);
                data.writeString(param);
                data.writeString(state);
                data.writeString(dataJson);
                call(TRANSACTION_onGameCustomCommand, data);
            }
        }
    }
}
