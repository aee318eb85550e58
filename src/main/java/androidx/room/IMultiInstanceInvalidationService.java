/*
 * Binder plumbing between clients and an invalidation service. A client registers its callback
 * under a name and gets an int id back, later unregisters by callback and id, and broadcasts table
 * names together with its id. Proxy marshals each call into a parcel and Stub.onTransact
 * unmarshals it on the service side, so the field order on both ends must match exactly. The
 * register and unregister calls wait for the service and carry any exception back in the reply,
 * while broadcast gets no reply at all. asInterface returns the local Stub in the same process and
 * a Proxy otherwise.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the service descriptor. Transaction 1 is registerCallback and 2 is
 * unregisterCallback, both synchronous. Transaction 3 is broadcastInvalidation, which is one-way.
 */
public interface IMultiInstanceInvalidationService extends IInterface {
   void broadcastInvalidation(int clientid, String[] tables) throws RemoteException;

   void unregisterCallback(androidx.room.IMultiInstanceInvalidationCallback callback, int clientid) throws RemoteException;

   int registerCallback(androidx.room.IMultiInstanceInvalidationCallback callback, String name) throws RemoteException;

   public abstract static class Stub extends Binder implements IMultiInstanceInvalidationService {

      public Stub() {
         // Attaching the descriptor lets asInterface hand this object straight back to callers in
         // the same process.
         this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
      }

      public static IMultiInstanceInvalidationService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }

         IInterface iinterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
         // Any local object that is not this interface type is wrapped in a Proxy and treated like
         // a remote binder.
         return iinterface != null && iinterface instanceof IMultiInstanceInvalidationService ? (IMultiInstanceInvalidationService)iinterface : new IMultiInstanceInvalidationService.Stub.Proxy(binder);
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each branch must read fields in the order the proxy below writes them. Codes 1 and 2 read
       * the callback binder and then a string or int. Code 3 reads the int and then the string
       * array.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != 1) {
            if (code != 2) {
               if (code != 3) {
                  if (code == IBinder.INTERFACE_TRANSACTION) {
                     reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                     return true;
                  } else {
                     return super.onTransact(code, data, reply, flags);
                  }
               } else {
                  // Throws a SecurityException when the token is not this descriptor, before any
                  // field is read.
                  data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                  // Code 3 gets no reply, since broadcastInvalidation sends it one-way with a null
                  // reply parcel.
                  int i = data.readInt();
                  String[] array = data.createStringArray();
                  this.broadcastInvalidation(i, array);
                  return true;
               }
            } else {
               data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
               // A null binder yields a null callback.
               androidx.room.IMultiInstanceInvalidationCallback callback = androidx.room.IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
               // The client id comes after the binder, the order Proxy.unregisterCallback writes
               // them.
               int i = data.readInt();
               this.unregisterCallback(callback, i);
               // The exception header goes before any result, because the proxy calls
               // readException before reading anything else.
               reply.writeNoException();
               return true;
            }
         } else {
            // The token is checked here too, before the callback binder and name are read.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            androidx.room.IMultiInstanceInvalidationCallback callback = androidx.room.IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
            // A null name written by the proxy reads back as null.
            String name = data.readString();
            int i = this.registerCallback(callback, name);
            reply.writeNoException();
            reply.writeInt(i);
            return true;
         }
      }

      public static class Proxy implements IMultiInstanceInvalidationService {
         /**
          * The remote binder that all three calls transact on.
          */
         public IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * Only one parcel is obtained because the one-way send passes no reply parcel.
          */
         public void broadcastInvalidation(int clientid, String[] tables) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
               // clientid goes first because the code-3 branch of onTransact reads the int before
               // the array.
               data.writeInt(clientid);
               data.writeStringArray(tables);
               this.mRemote.transact(3, data, null, 1);
            } finally {
               data.recycle();
            }

         }

         public void unregisterCallback(androidx.room.IMultiInstanceInvalidationCallback callback, int clientid) throws RemoteException {
            Parcel data = Parcel.obtain();
            // A reply parcel is needed even though no value comes back, since the service writes
            // an exception header into it.
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
               // A null callback is sent as a null binder.
               IBinder remote = null;
               if (callback != null) {
                  remote = callback.asBinder();
               }

               data.writeStrongBinder(remote);
               data.writeInt(clientid);
               // Flag 0 waits for the service to finish. readException rethrows an exception the
               // service reported.
               this.mRemote.transact(2, data, reply, 0);
               reply.readException();
            } finally {
               // Both parcels are recycled even if transact or readException throws.
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Returns the id produced by the service's registerCallback; if the service threw,
          * readException rethrows it here and no id is read.
          */
         public int registerCallback(androidx.room.IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            // result is assigned only inside try, so any exception recycles both parcels in
            // finally and propagates before the return is reached.
            int result;
            try {
               data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
               IBinder remote = null;
               if (callback != null) {
                  remote = callback.asBinder();
               }

               data.writeStrongBinder(remote);
               // The name follows the binder, the order the code-1 branch reads them.
               data.writeString(name);
               // Flag 0 blocks until the service has run registerCallback and filled the reply.
               this.mRemote.transact(1, data, reply, 0);
               reply.readException();
               // The result follows the exception header, in the order onTransact writes them.
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
