/*
 * Binder plumbing for one callback across processes. Stub receives transactions in the process
 * that implements onInvalidation, and Proxy sends them from a process that holds only the remote
 * binder. asInterface chooses between the two, so a caller in the same process calls the object
 * directly and skips parceling. Proxy.onInvalidation writes the interface token and then the table
 * names. Stub.onTransact checks the token and reads the array back in the same order before
 * calling the local implementation.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the callback descriptor, with one one-way call, onInvalidation, sent as
 * transaction 1.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {
   void onInvalidation(String[] tables) throws RemoteException;

   public abstract static class Stub extends Binder implements IMultiInstanceInvalidationCallback {

      public Stub() {
         // Registering this object under the descriptor is what lets queryLocalInterface in
         // asInterface find it and return it without a proxy.
         this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
      }

      /**
       * Returns the local object when the binder lives in this process, otherwise a proxy. A null
       * binder gives null.
       */
      public static IMultiInstanceInvalidationCallback asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }

         // queryLocalInterface gives non-null only for a binder in this process that attached this
         // descriptor.
         IInterface iinterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
         // A local object registered under the descriptor but of another type fails the instanceof
         // check and is wrapped in a Proxy, like a remote binder.
         return iinterface != null && iinterface instanceof IMultiInstanceInvalidationCallback ? (IMultiInstanceInvalidationCallback) iinterface : new IMultiInstanceInvalidationCallback.Stub.Proxy(binder);
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // 1598968902 is INTERFACE_TRANSACTION, answered below with the descriptor. Other unknown
         // codes go to Binder's default handling.
         if (code != 1 && code != 1598968902) {
            return super.onTransact(code, data, reply, flags);
         }

         if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
            return true;
         }

         // enforceInterface throws a SecurityException when the parcel's token is not this
         // descriptor, so a mismatched parcel never reaches onInvalidation.
         data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
         // No reply is written, matching the one-way send.
         this.onInvalidation(data.createStringArray());
         return true;
      }

      public static class Proxy implements IMultiInstanceInvalidationCallback {
         /**
          * The binder every call is sent through; asBinder hands out this same object.
          */
         public IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public void onInvalidation(String[] tables) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
               data.writeStringArray(tables);
               // Flag 1 is FLAG_ONEWAY: no reply parcel, and the call returns without waiting for
               // the receiver.
               this.mRemote.transact(1, data, null, 1);
            } finally {
               // Recycled even when transact throws.
               data.recycle();
            }

         }
      }
   }
}
