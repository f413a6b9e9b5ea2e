// Stand-in for the mini-game SDK's IUnityAidlInterface (AIDL): the app's calls into the Unity service
// process (create the player, lifecycle, surface, messages to the game, listener). Stub/Proxy marshal
// the calls over a Binder.
package tech.sud.mgp.engine.hub.real.unitymp.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Carries the app's calls into the Unity service across a Binder. Proxy writes the interface token
 * and the arguments into a Parcel, sends them with the call's code (FIRST_CALL_TRANSACTION plus 0
 * to 9), reads back any exception and recycles both parcels. Stub's onTransact checks the token
 * and reads the arguments back in the same order before calling the implementation. Stub and Proxy
 * must therefore agree on each code and on the argument order. Only isCreatedUnityPlayer returns a
 * value, sent as an int 1 or 0. A Surface is preceded by a 1/0 flag, so null can cross too.
 * asInterface returns the local object when the binder lives in the same process, and a Proxy
 * otherwise.
 */
public interface IUnityAidlInterface extends IInterface {
    String DESCRIPTOR = "tech.sud.mgp.engine.hub.real.unitymp.service.IUnityAidlInterface";

    boolean isCreatedUnityPlayer() throws RemoteException;

    void registerUnityListener(IUnityListener listener) throws RemoteException;

    void setForeground(boolean foreground) throws RemoteException;

    void createUnityPlayer(String initData) throws RemoteException;

    void resume() throws RemoteException;

    void pause() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setSurface(Surface surface) throws RemoteException;

    void onSurfaceChanged() throws RemoteException;

    void unitySendMessage(String gameObject, String methodName, String message) throws RemoteException;

    abstract class Stub extends Binder implements IUnityAidlInterface {
        static final int T_IS_CREATED = IBinder.FIRST_CALL_TRANSACTION;
        static final int T_REGISTER_LISTENER = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int T_SET_FOREGROUND = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int T_CREATE_PLAYER = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int T_RESUME = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int T_PAUSE = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int T_SET_VISIBLE = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int T_SET_SURFACE = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int T_SURFACE_CHANGED = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int T_SEND_MESSAGE = IBinder.FIRST_CALL_TRANSACTION + 9;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUnityAidlInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IUnityAidlInterface ? (IUnityAidlInterface) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < T_IS_CREATED || code > T_SEND_MESSAGE) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case T_IS_CREATED: {
                    boolean created = isCreatedUnityPlayer();
                    reply.writeNoException();
                    reply.writeInt(created ? 1 : 0);
                    return true;
                }
                case T_REGISTER_LISTENER:
                    registerUnityListener(IUnityListener.Stub.asInterface(data.readStrongBinder()));
                    break;
                case T_SET_FOREGROUND:
                    setForeground(data.readInt() != 0);
                    break;
                case T_CREATE_PLAYER:
                    createUnityPlayer(data.readString());
                    break;
                case T_RESUME:
                    resume();
                    break;
                case T_PAUSE:
                    pause();
                    break;
                case T_SET_VISIBLE:
                    setVisible(data.readInt() != 0);
                    break;
                case T_SET_SURFACE:
                    setSurface(data.readInt() != 0 ? Surface.CREATOR.createFromParcel(data) : null);
                    break;
                case T_SURFACE_CHANGED:
                    onSurfaceChanged();
                    break;
                default:
                    unitySendMessage(data.readString(), data.readString(), data.readString());
                    break;
            }
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IUnityAidlInterface {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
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

            @Override
            public boolean isCreatedUnityPlayer() throws RemoteException {
                Parcel data = start();
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(T_IS_CREATED, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerUnityListener(IUnityListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener == null ? null : listener.asBinder());
                call(T_REGISTER_LISTENER, data);
            }

            @Override
            public void setForeground(boolean foreground) throws RemoteException {
                Parcel data = start();
                data.writeInt(foreground ? 1 : 0);
                call(T_SET_FOREGROUND, data);
            }

            @Override
            public void createUnityPlayer(String initData) throws RemoteException {
                Parcel data = start();
                data.writeString(initData);
                call(T_CREATE_PLAYER, data);
            }

            @Override
            public void resume() throws RemoteException {
                call(T_RESUME, start());
            }

            @Override
            public void pause() throws RemoteException {
                call(T_PAUSE, start());
            }

            @Override
            public void setVisible(boolean visible) throws RemoteException {
                Parcel data = start();
                data.writeInt(visible ? 1 : 0);
                call(T_SET_VISIBLE, data);
            }

            @Override
            public void setSurface(Surface surface) throws RemoteException {
                Parcel data = start();
                if (surface != null) {
                    data.writeInt(1);
                    surface.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(T_SET_SURFACE, data);
            }

            @Override
            public void onSurfaceChanged() throws RemoteException {
                call(T_SURFACE_CHANGED, start());
            }

            @Override
            public void unitySendMessage(String gameObject, String methodName, String message) throws RemoteException {
                Parcel data = start();
                data.writeString(gameObject);
                data.writeString(methodName);
                data.writeString(message);
                call(T_SEND_MESSAGE, data);
            }
        }
    }
}
