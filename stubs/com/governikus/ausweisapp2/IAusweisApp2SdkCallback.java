/*
 * Stand-in: the ID card SDK's callback interface (an AIDL interface of the SDK, which no registry
 * serves), declared again with the members the project calls, as a plain Binder interface written
 * the way the aidl tool generates one (Stub, Proxy).
 */
package com.governikus.ausweisapp2;

/**
 * Declares the three calls the service makes back to its client and carries them over Binder.
 * Stub.asInterface returns the local object when it can, and otherwise wraps the binder in Proxy.
 * Proxy writes the interface token and the arguments, with the boolean as an int of 1 or 0. It
 * reads back only an exception, since none of these calls returns a value. Stub.onTransact decodes
 * the fields in the same order and calls the implementation.
 */
public interface IAusweisApp2SdkCallback extends android.os.IInterface {
    void sessionIdGenerated(String pSessionId, boolean pIsSecureSessionId) throws android.os.RemoteException;

    void receive(String pJson) throws android.os.RemoteException;

    void sdkDisconnected() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IAusweisApp2SdkCallback {
        private static final String DESCRIPTOR = "com.governikus.ausweisapp2.IAusweisApp2SdkCallback";
        static final int TRANSACTION_sessionIdGenerated = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_receive = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sdkDisconnected = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAusweisApp2SdkCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAusweisApp2SdkCallback) {
                return (IAusweisApp2SdkCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sessionIdGenerated:
                    data.enforceInterface(DESCRIPTOR);
                    sessionIdGenerated(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_receive:
                    data.enforceInterface(DESCRIPTOR);
                    receive(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sdkDisconnected:
                    data.enforceInterface(DESCRIPTOR);
                    sdkDisconnected();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAusweisApp2SdkCallback {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void sessionIdGenerated(String pSessionId, boolean pIsSecureSessionId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pSessionId);
                    data.writeInt(pIsSecureSessionId ? 1 : 0);
                    mRemote.transact(TRANSACTION_sessionIdGenerated, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void receive(String pJson) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pJson);
                    mRemote.transact(TRANSACTION_receive, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sdkDisconnected() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_sdkDisconnected, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
