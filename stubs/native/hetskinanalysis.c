/*
 * Stand-in for the skin analysis vendor's native library "hetskinanalysis" (it cannot be had here),
 * built by the build for the machine it runs on and loaded by HetSkinAnalysis through
 * System.loadLibrary. Only the natives that the SDK calls: nativeMD5 (the MD5 hex of its input),
 * nativeDeviceId (a MAC-formed id derived from the app secret) and nativeAuthMsg (the MD5 hex of
 * app id + secret, which the analysis server checks).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const uint32_t K[64] = {
    0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
    0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
    0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
    0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
    0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
    0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
    0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
    0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391};
static const int R[16] = {7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21};

/* MD5 (RFC 1321) of len bytes, as 32 lower-case hex digits into hex[33]. */
static void md5_hex(const unsigned char *msg, size_t len, char hex[33]) {
    uint32_t h[4] = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    size_t padded = ((len + 8) / 64 + 1) * 64;
    unsigned char *buf = calloc(padded, 1);
    memcpy(buf, msg, len);
    buf[len] = 0x80;
    uint64_t bits = (uint64_t) len * 8;
    for (int i = 0; i < 8; i++) buf[padded - 8 + i] = (unsigned char) (bits >> (8 * i));
    for (size_t off = 0; off < padded; off += 64) {
        uint32_t w[16], a = h[0], b = h[1], c = h[2], d = h[3];
        for (int i = 0; i < 16; i++)
            w[i] = buf[off + 4 * i] | buf[off + 4 * i + 1] << 8 | buf[off + 4 * i + 2] << 16 | (uint32_t) buf[off + 4 * i + 3] << 24;
        for (int i = 0; i < 64; i++) {
            uint32_t f;
            int g;
            if (i < 16) { f = (b & c) | (~b & d); g = i; }
            else if (i < 32) { f = (d & b) | (~d & c); g = (5 * i + 1) % 16; }
            else if (i < 48) { f = b ^ c ^ d; g = (3 * i + 5) % 16; }
            else { f = c ^ (b | ~d); g = (7 * i) % 16; }
            uint32_t t = d, sum = a + f + K[i] + w[g];
            int s = R[(i / 16) * 4 + i % 4];
            d = c; c = b; b = b + (sum << s | sum >> (32 - s)); a = t;
        }
        h[0] += a; h[1] += b; h[2] += c; h[3] += d;
    }
    free(buf);
    for (int i = 0; i < 16; i++) sprintf(hex + 2 * i, "%02x", (h[i / 4] >> (8 * (i % 4))) & 0xff);
}

/* The MD5 hex of the UTF-8 of two strings joined (second may be NULL). */
static jstring md5_of(JNIEnv *env, jstring first, jstring second) {
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "";
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : "";
    size_t la = strlen(a), lb = strlen(b);
    unsigned char *joined = malloc(la + lb + 1);
    memcpy(joined, a, la);
    memcpy(joined + la, b, lb);
    char hex[33];
    md5_hex(joined, la + lb, hex);
    free(joined);
    if (first) (*env)->ReleaseStringUTFChars(env, first, a);
    if (second) (*env)->ReleaseStringUTFChars(env, second, b);
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL Java_com_calsalio_skinanalysis_sdk_HetSkinAnalysis_nativeMD5(JNIEnv *env, jclass cls, jstring text) {
    return md5_of(env, text, NULL);
}

JNIEXPORT jstring JNICALL Java_com_calsalio_skinanalysis_sdk_HetSkinAnalysis_nativeAuthMsg(JNIEnv *env, jclass cls, jstring appId, jstring appSecret) {
    return md5_of(env, appId, appSecret);
}

JNIEXPORT jstring JNICALL Java_com_calsalio_skinanalysis_sdk_HetSkinAnalysis_nativeDeviceId(JNIEnv *env, jclass cls, jstring appSecret) {
    jstring md5 = md5_of(env, appSecret, NULL);
    const char *hex = (*env)->GetStringUTFChars(env, md5, NULL);
    char mac[18];
    snprintf(mac, sizeof mac, "%.2s:%.2s:%.2s:%.2s:%.2s:%.2s", hex, hex + 2, hex + 4, hex + 6, hex + 8, hex + 10);
    (*env)->ReleaseStringUTFChars(env, md5, hex);
    return (*env)->NewStringUTF(env, mac);
}
