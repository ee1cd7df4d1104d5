/*
 * Stand-in: the ID card SDK's service interface (an AIDL interface of the SDK, which no registry
 * serves), declared again with the members the project calls, as a plain Binder interface written
 * the way the aidl tool generates one (Stub, Proxy). StandInSdkService implements it.
 */
package com.governikus.ausweisapp2;

/**
 * Declares the three calls a client makes on the SDK service and carries them over Binder.
 * Stub.asInterface returns the local object when the binder lives in this process, and otherwise
 * wraps the binder in Proxy. Proxy writes the interface token and the arguments into a Parcel,
 * then reads back an exception and a boolean sent as 1 or 0. Stub.onTransact reads the same fields
 * in the same order and calls the implementation. The transaction codes, and the 1 or 0 marker
 * written before an optional Tag, must match on both sides.
 */
public interface IAusweisApp2Sdk extends android.os.IInterface {
    boolean connectSdk(IAusweisApp2SdkCallback pCallback) throws android.os.RemoteException;

    boolean send(String pSessionId, String pMessageFromClient) throws android.os.RemoteException;

    boolean updateNfcTag(String pSessionId, android.nfc.Tag pTag) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IAusweisApp2Sdk {
        private static final String DESCRIPTOR = "com.governikus.ausweisapp2.IAusweisApp2Sdk";
        static final int TRANSACTION_connectSdk = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_send = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updateNfcTag = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAusweisApp2Sdk asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAusweisApp2Sdk) {
                return (IAusweisApp2Sdk) iin;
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
                case TRANSACTION_connectSdk: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = connectSdk(IAusweisApp2SdkCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = send(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateNfcTag: {
                    data.enforceInterface(DESCRIPTOR);
                    String sessionId = data.readString();
                    android.nfc.Tag tag = data.readInt() != 0 ? android.nfc.Tag.CREATOR.createFromParcel(data) : null;
                    boolean result = updateNfcTag(sessionId, tag);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAusweisApp2Sdk {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean connectSdk(IAusweisApp2SdkCallback pCallback) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(pCallback != null ? pCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_connectSdk, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean send(String pSessionId, String pMessageFromClient) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pSessionId);
                    data.writeString(pMessageFromClient);
                    mRemote.transact(TRANSACTION_send, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateNfcTag(String pSessionId, android.nfc.Tag pTag) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pSessionId);
                    if (pTag != null) {
                        data.writeInt(1);
                        pTag.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_updateNfcTag, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
