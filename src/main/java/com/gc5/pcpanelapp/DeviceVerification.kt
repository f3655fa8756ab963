/*
 * Checks that the device carries an RSA signature over its own serial number.
 * verifyDeviceSignature reads the signature bytes from a file on the system partition and gets the
 * serial from getSerialNumber. It then verifies the pair with SHA256withRSA against an embedded
 * public key that getKey parses. The result is false when the signature file is missing or no
 * serial can be found. The companion functions keep no state and can be called in any order.
 */
package com.gc5.pcpanelapp

import android.os.Build
import android.util.Base64
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class DeviceVerification {

    companion object {
        fun verifyDeviceSignature(): Boolean {
            try {
                val fileSignature = File("/system/signature")
                // The buffer is sized to the whole file, so all of the file, not a prefix, is
                // passed to verify as the signature.
                val bytes = ByteArray(fileSignature.length().toInt())
                val dis = DataInputStream(FileInputStream(fileSignature))
                dis.readFully(bytes)
                dis.close()

                // With no readable serial there is nothing to check the signature against, so the
                // device counts as unverified.
                val serial = getSerialNumber() ?: return false

                val instance = Signature.getInstance("SHA256withRSA")

                // public key the device signature of the serial number is checked against
                val key = getKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA" +
                        "p2todj/bYVRxZjXL9s1poN8KLnVyqWEgairz5BPoutqaEty/9Y8fYu" +
                        "TTi18LQRJ/dMkhlsCAe59Aehpy1ZXWtYg2ICDGcoHFFUZ27l+tjSu" +
                        "T3VZXXj8w0D84aLCbEvvtbd55ka6XDryyA5fdnrFrgaDixzZIH+TA" +
                        "ebvDD4rffmK0zCsABJhJUCjk6aEET6Ym5rh7nvvzQ+FgnA9jpVQle" +
                        "d55obAy2Bbxwtj+L7zwo2KkTrPjnvfnpcNZdn/6naVfNQQDiY+M8A" +
                        "CG2hSP2Uq/C+7hb+HXSui8Spw8Dg4Y/tkS1HnJ0IRk8zVpJzbY6KF" +
                        "4odUF4lUZGmK1HjJg1Wc6KQIDAQAB")

                instance.initVerify(key)
                // The signed message is only the serial's UTF-8 bytes, so the stored signature
                // must cover exactly that string, with case and whitespace matching.
                instance.update(serial.toByteArray(Charset.forName("UTF8")))

                // This is true only if the bytes are a valid signature over the serial made with
                // the private half of the embedded key.
                return instance.verify(bytes)
            } catch (e: FileNotFoundException) {
                return false
            }
        }

        /**
         * Tries the sources in a fixed order and keeps the first non-empty value: gsm.sn1,
         * ril.serialnumber, ro.serialno, sys.serialnumber, and finally Build.SERIAL.
         * SystemProperties is reached by reflection, and each empty result falls through to the
         * next source.
         */
        fun getSerialNumber(): String? {
            var serialnum: String? = null
            try {
                val temp = Class.forName("android.os.SystemProperties")
                val get = temp.getMethod("get", String::class.java)
                val gsmSN = get.invoke(temp, "gsm.sn1") as String
                if (gsmSN != "") {
                    serialnum = gsmSN
                } else {
                    val gsmSN = get.invoke(temp, "ril.serialnumber") as String
                    if (gsmSN != "") {
                        serialnum = gsmSN
                    } else {
                        val gsmSN = get.invoke(temp, "ro.serialno") as String
                        if (gsmSN != "") {
                            serialnum = gsmSN
                        } else {
                            val gsmSN = get.invoke(temp, "sys.serialnumber") as String
                            if (gsmSN != "") {
                                serialnum = gsmSN
                            } else {
                                //If none of the ways above worked we use SERIAL attribute from android.os.Build
                                val buildSerial = Build.SERIAL
                                if (buildSerial != "") {
                                    serialnum = buildSerial
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A reflection failure is printed and leaves serialnum null, which
                // verifyDeviceSignature treats as a failed check.
                e.printStackTrace()
            }
            return serialnum
        }

        /**
         * Decodes the Base64 text into X.509 SubjectPublicKeyInfo bytes and builds an RSA public
         * key from them; any decode or parse error is printed and yields null.
         */
        fun getKey(key: String): PublicKey? {
            try {
                val byteKey = Base64.decode(key.toByteArray(charset("UTF-8")), Base64.DEFAULT)
                val X509publicKey = X509EncodedKeySpec(byteKey)
                val kf = KeyFactory.getInstance("RSA")

                return kf.generatePublic(X509publicKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }
}
