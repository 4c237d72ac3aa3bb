/*
 * Encrypts and decrypts text and whole files with AES, deriving the key from a string secret by
 * padding it with "0" characters and keeping a fixed number of its UTF-8 bytes. Text methods use a
 * 16-byte key in ECB mode and carry ciphertext as Base64 on one line. File methods use a 32-byte
 * key in CBC mode through initFileAESCipher and stream data in 2048-byte chunks. Because the key
 * lengths differ, the same secret gives different keys for text and for files, so each output can
 * only be reversed by its partner method. The encrypt and decrypt methods catch any exception, log
 * it through handleException and return null instead of throwing.
 */
package com.th.bimdatas.utils;

import android.util.Base64;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密算法工具类
 *
 */
public class AESEncryptUtil {
    /**
     * Used both as the log tag and as a prefix of the logged message in handleException.
     */
    private static final String TAG = AESEncryptUtil.class.getSimpleName() + " --> ";

    // 算法/模式/填充        算法/加密模式/填充类型
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String DEFAULT_VALUE = "0";
    /**
     * Key length in bytes for the file methods; the one-argument getSecretKey uses it, giving a
     * 256-bit key.
     */
    public final static int SECRET_KEY_LENGTH = 32;
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * 加密String类型字符串
     *
     * @param text      明文字符串
     * @param secretKey 密钥
     * @return 加密后的密文字符串
     */
    public static String encrypt(String text, String secretKey) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

            // The 16 makes a 128-bit key; decrypt must pass the same length or it derives a
            // different key.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(secretKey, 16));

            byte[] encryptBytes = cipher.doFinal(text.getBytes(CHARSET_UTF8));
            // NO_WRAP keeps the result on one line, matching the decoding done in base64Decode.
            return base64Encode(encryptBytes);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * 解密String类型字符串
     *
     * @param text      加密后的密文字符串
     * @param secretKey 密钥
     * @return 明文字符串
     */
    public static String decrypt(String text, String secretKey) {
        try {
            SecretKeySpec skeySpec = getSecretKey(secretKey, 16);

            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // A wrong key or altered ciphertext typically throws here on the padding check, so the
            // method returns null rather than garbled text.
            byte[] decryptedBytes = cipher.doFinal(base64Decode(text));
            return new String(decryptedBytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * 根据字符串密钥生成密钥Key
     *
     * @param secretKey 字符串密钥
     * @return 加解密使用的key
     */
    public static SecretKeySpec getSecretKey(String secretKey) {
        secretKey = toMakeKey(secretKey, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        byte[] secretKeyEncodedByte = secretKey.getBytes(CHARSET_UTF8);
        // Padding counts characters, and each character encodes to at least one UTF-8 byte, so
        // there are always at least 32 bytes; only the first 32 are kept, and any later part of a
        // longer secret is ignored.
        return new SecretKeySpec(secretKeyEncodedByte, 0, SECRET_KEY_LENGTH, KEY_ALGORITHM);
    }

    /**
     * 根据字符串密钥生成指定长度的密钥Key
     *
     * @param secretKey       字符串密钥
     * @param secretKeyLength 指定字符串密钥的长度
     * @return
     */
    public static SecretKeySpec getSecretKey(String secretKey, Integer secretKeyLength) {
        secretKey = toMakeKey(secretKey, secretKeyLength, DEFAULT_VALUE);
        byte[] secretKeyEncodedByte = secretKey.getBytes(CHARSET_UTF8);
        // For example "abc" with length 16 becomes "abc" followed by thirteen "0" characters, 16
        // bytes. The length must be a valid AES key size (16, 24 or 32) or Cipher.init rejects the
        // key.
        return new SecretKeySpec(secretKeyEncodedByte, 0, secretKeyLength, KEY_ALGORITHM);
    }

    /**
     * 根据给定的密钥字符串key，将其补齐位指定的长度
     *
     * @param secretKey       字符串密钥
     * @param secretKeyLength 指定字符串密钥的长度
     * @param defaultValue    不满足长度时的补齐占位符
     * @return
     */
    private static String toMakeKey(String secretKey, int secretKeyLength, String defaultValue) {
        // Length is counted in chars, not bytes; a secret at or above the target length is
        // returned unchanged and trimmed later by SecretKeySpec. A null secret throws here.
        int strLen = secretKey.length();
        if (strLen < secretKeyLength) {
            StringBuilder secretKeyBuilder = new StringBuilder();
            secretKeyBuilder.append(secretKey);
            for (int i = 0; i < secretKeyLength - strLen; i++) {
                secretKeyBuilder.append(defaultValue);
            }
            secretKey = secretKeyBuilder.toString();
        }
        return secretKey;
    }

    /**
     * 使用Base64将String转换成byte[]
     *
     * @param base64text base64编码的字符串
     * @return
     */
    public static byte[] base64Decode(String base64text) {
        // Invalid Base64 throws IllegalArgumentException, which decrypt catches.
        return Base64.decode(base64text, Base64.NO_WRAP);
    }

    /**
     * 使用Base64将byte[]转换成String
     *
     * @param bytes
     * @return
     */
    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * 处理异常类，打印日志
     *
     * @param e 捕获处理的异常对象
     */
    private static void handleException(Exception e) {
        e.printStackTrace();
        // Logs at error level; the stack trace also goes to standard error.
        Log.e(TAG, TAG + e);
    }

    //**************************************以下为文件相关操作**************************************

    /**
     * 加密某个文件内容并生成新文件
     *
     * @param file      需要加密的Key文件
     * @param dirPath   生成内容加密后的key文件路径
     * @param fileName  生成内容加密后的key文件名
     * @param secretKey 密钥
     * @return 加密后的文件
     */
    public static File encryptFile(File file, String dirPath, String fileName, String secretKey) {
        try {
            // Opening the stream creates or overwrites this file; dirPath must already exist.
            File encryptedFile = new File(dirPath, fileName);
            FileOutputStream fos = new FileOutputStream(encryptedFile);
            Cipher cipher = initFileAESCipher(secretKey, Cipher.ENCRYPT_MODE);
            // Encryption happens as bytes are read: each read returns ciphertext, and the stream
            // yields the final padded block before reporting end of data.
            CipherInputStream inputStream = new CipherInputStream(new FileInputStream(file), cipher);
            byte[] buf = new byte[2048];
            int read;
            while ((read = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, read);
                fos.flush();
            }
            // Closing the cipher stream also closes the underlying file input.
            inputStream.close();
            closeStream(fos);
            return encryptedFile;
        } catch (Exception ex) {
            handleException(ex);
        }
        return null;
    }

    /**
     * 解密某个文件内容并生成新文件
     *
     * @param file      需要解密的key文件
     * @param dirPath   生成内容解密后的key文件路径
     * @param fileName  生成内容解密后的key文件名
     * @param secretKey 密钥
     * @return 解密后的文件
     */
    public static File decryptFile(File file, String dirPath, String fileName, String secretKey) {
        try {
            File decryptedFile = new File(dirPath, fileName);
            Cipher cipher = initFileAESCipher(secretKey, Cipher.DECRYPT_MODE);
            FileInputStream inputStream = new FileInputStream(file);
            // Here the cipher sits on the output side, the reverse of encryptFile.
            CipherOutputStream outputStream = new CipherOutputStream(new FileOutputStream(decryptedFile), cipher);
            byte[] buf = new byte[2048];
            int read;
            while ((read = inputStream.read(buf)) >= 0) {
                outputStream.write(buf, 0, read);
                outputStream.flush();
            }
            // Closing finishes the cipher, writing the last block with padding removed; the output
            // file is incomplete until this runs.
            outputStream.close();
            closeStream(inputStream);
            return decryptedFile;
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * 初始化AES Cipher
     *
     * @param secretKey 文件密钥
     * @param cipherMod cipher初始化模式
     * @return 初始化cipher
     */
    private static Cipher initFileAESCipher(String secretKey, int cipherMod) {
        try {
            SecretKeySpec secretKeySpec = getSecretKey(secretKey);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is a new array one block long, 16 bytes for AES, so encryptFile and
            // decryptFile build identical IVs and round-trip without storing one in the file.
            cipher.init(cipherMod, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            return cipher;
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * 关闭流
     *
     * @param closeable 需要关闭的流对象
     */
    private static void closeStream(Closeable closeable) {
        try {
            // A null stream is skipped, and a failure to close is only logged.
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e2) {
            handleException(e2);
        }
    }


}
