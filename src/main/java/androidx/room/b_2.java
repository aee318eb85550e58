package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the service descriptor. Transaction 1 is y and 2 is x0, both synchronous.
 * Transaction 3 is r0, which is one-way.
 */
public interface b_2 extends IInterface {
   void r0(int clientid, String[] tables) throws RemoteException;

   void x0(androidx.room.a_2 callback, int clientid) throws RemoteException;

   int y(androidx.room.a_2 callback, String string) throws RemoteException;

   public abstract static class a_2 extends Binder implements b_2 {

      public a_2() {
         this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
      }

      public static b_2 c(IBinder binder) {
         if (binder == null) {
            return null;
         }

         IInterface iinterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
         return iinterface != null && iinterface instanceof b_2 ? (b_2)iinterface : new b_2.a_2.a_3(binder);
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
                  data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                  // Code 3 gets no reply, since r0 sends it one-way with a null reply parcel.
                  int i = data.readInt();
                  String[] array = data.createStringArray();
                  this.r0(i, array);
                  return true;
               }
            } else {
               data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
               // A null binder yields a null callback.
               androidx.room.a_2 callback = androidx.room.a_2.a_3.c(data.readStrongBinder());
               int i = data.readInt();
               this.x0(callback, i);
               // The exception header goes before any result, because the proxy calls
               // readException before reading anything else.
               reply.writeNoException();
               return true;
            }
         } else {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            androidx.room.a_2 callback = androidx.room.a_2.a_3.c(data.readStrongBinder());
            String string = data.readString();
            int i = this.y(callback, string);
            reply.writeNoException();
            reply.writeInt(i);
            return true;
         }
      }

      public static class a_3 implements b_2 {
         public IBinder a;

         public a_3(IBinder remote) {
            this.a = remote;
         }

         public IBinder asBinder() {
            return this.a;
         }

         public void r0(int clientid, String[] tables) throws RemoteException {
            Parcel obtain = Parcel.obtain();

            try {
               obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
               obtain.writeInt(clientid);
               obtain.writeStringArray(tables);
               this.a.transact(3, obtain, (Parcel)null, 1);
            } finally {
               obtain.recycle();
            }

         }

         public void x0(androidx.room.a_2 callback, int clientid) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();

            try {
               obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
               // A null callback is sent as a null binder.
               IBinder remote = null;
               if (callback != null) {
                  remote = callback.asBinder();
               }

               obtain.writeStrongBinder(remote);
               obtain.writeInt(clientid);
               // Flag 0 waits for the service to finish. readException rethrows an exception the
               // service reported.
               this.a.transact(2, obtain, obtain2, 0);
               obtain2.readException();
            } finally {
               // Both parcels are recycled even if transact or readException throws.
               obtain2.recycle();
               obtain.recycle();
            }

         }

         public int y(androidx.room.a_2 callback, String string) throws RemoteException {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();

            int readInt;
            try {
               obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
               IBinder remote = null;
               if (callback != null) {
                  remote = callback.asBinder();
               }

               obtain.writeStrongBinder(remote);
               obtain.writeString(string);
               this.a.transact(1, obtain, obtain2, 0);
               obtain2.readException();
               // The result follows the exception header, in the order onTransact writes them.
               readInt = obtain2.readInt();
            } finally {
               obtain2.recycle();
               obtain.recycle();
            }

            return readInt;
         }
      }
   }
}
