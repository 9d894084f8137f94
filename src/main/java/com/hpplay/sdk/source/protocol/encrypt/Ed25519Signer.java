/*
 * Implements Ed25519 key derivation, signing and verification with BigInteger affine coordinates,
 * reducing field arithmetic modulo 2^255 - 19 and dividing through Fermat inverses.
 * derivePublicKey and sign both clamp the SHA-512 hash of the seed into a secret scalar and
 * multiply the base point with scalarMult, which is built on pointAdd. Points travel as 32-byte
 * encodings: encodePoint writes y little-endian with x's low bit on top, and decodePoint recovers
 * x through sqrtRatio. verify returns false, never throws, for wrong sizes or undecodable points.
 */
package com.hpplay.sdk.source.protocol.encrypt;

import presenter2.Logger;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Ed25519Signer {
    private static final String ALGORITHM_NAME = "ED25519";

    /**
     * 生成公钥的方法
     *
     * @param seed 生成公钥的种子
     * @return 返回的公钥
     */
    public static byte[] derivePublicKey(byte[] seed) {
        // The scalar is clamped from the hash's first 32 bytes: it starts at 2^254 and only bits 3
        // to 253 are copied in, so bits 0-2 and 255 are zero and bit 254 is one.
        byte[] hh = sha512(seed);
        BigInteger a = TWO.pow(BITS - 2);

        for (int i = 3; i < (BITS - 2); i++) {
            a = a.add(TWO.pow(i).multiply(BigInteger.valueOf(getBit(hh, i))));
        }

        BigInteger[] aB = scalarMult(BASE_POINT, a);
        byte[] A = encodePoint(aB);

        return A;
    }

    /**
     * 私钥和数据对数据签名的方法
     *
     * @param data 对data进行签名
     * @param seed 私钥的seed
     * @param A    私钥的公钥
     * @return 签名之后的数据
     */
    public static byte[] sign(byte[] data, byte[] seed, byte[] A) {
        // Same clamped scalar as derivePublicKey; A is hashed into k, so a verifier needs the key
        // derivePublicKey gives for this seed.
        byte[] hh = sha512(seed);
        BigInteger a = TWO.pow(BITS - 2);
        for (int i = 3; i < (BITS - 2); i++) {
            a = a.add(TWO.pow(i).multiply(BigInteger.valueOf(getBit(hh, i))));
        }

        // The nonce comes from hash bytes 32-63 followed by the data, so the same seed and data
        // always give the same signature.
        ByteBuffer buffer = ByteBuffer.allocate(BITS / 8 + data.length);
        buffer.put(hh, BITS / 8, BITS / 8);
        buffer.put(data);

        BigInteger r = hashToInt(buffer.array());

        BigInteger[] rB = scalarMult(BASE_POINT, r);
        byte[] bytesR = encodePoint(rB);

        buffer = ByteBuffer.allocate(BITS / 8 + A.length + data.length);
        buffer.put(bytesR);
        buffer.put(A);
        buffer.put(data);

        BigInteger k = hashToInt(buffer.array());

        // S is reduced by the group order; the result is R (32 bytes) then S little-endian (32
        // bytes).
        BigInteger S = r.add(k.multiply(a)).mod(GROUP_ORDER);

        buffer = ByteBuffer.allocate(BITS / 4);
        buffer.put(bytesR);
        buffer.put(encodeLittleEndian(S));

        return buffer.array();
    }

    /**
     * 验证签名是否正确的方法
     *
     * @param sig  签名完的数据
     * @param data 要验证的数据
     * @param A    公钥
     * @return 签名成功返回true 签名失败返回false
     */
    public static boolean verify(byte[] sig, byte[] data, byte[] A) {
        if (sig.length != (BITS / 4)) {
            return false;
        }
        if (A.length != (BITS / 8)) {
            return false;
        }

        byte[] bytesR = new byte[BITS / 8];
        System.arraycopy(sig, 0, bytesR, 0, BITS / 8);

        BigInteger[] R;
        BigInteger[] Aneg;

        // decodePoint throws for a point off the curve, and that becomes false here.
        try {
            R = decodePoint(bytesR);
            Aneg = decodePoint(A);
        } catch (Exception e) {
            return false;
        }

        byte[] bytesS = new byte[BITS / 8];
        System.arraycopy(sig, BITS / 8, bytesS, 0, BITS / 8);

        // Only the low 255 bits of S are kept.
        BigInteger S = decodeScalar(bytesS);

        ByteBuffer buffer = ByteBuffer.allocate(bytesR.length + A.length + data.length);
        // k is rebuilt from the re-encoded R, the key bytes as given and the data, in the same
        // order sign hashes them.
        buffer.put(encodePoint(R));
        buffer.put(A);
        buffer.put(data);
        BigInteger k = hashToInt(buffer.array());

        BigInteger[] SB = scalarMult(BASE_POINT, S);
        // Aneg is A decoded as is, so this is R + k*A, the value the check below compares with
        // S*B.
        BigInteger[] RaddkAneg = pointAdd(R, scalarMult(Aneg, k));

        // valid if S*B == R + k*A
        boolean isValid = SB[0].equals(RaddkAneg[0]) && SB[1].equals(RaddkAneg[1]);
        return isValid;
    }

    /**
     * 生成sha512的方法
     *
     * @param data 需要加密的数据
     * @return 加密之后的数据
     */
    public static byte[] sha512(byte[] data) {
        // If SHA-512 is unavailable the cause is logged and the process exits with status 1.
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-512");
            digest.reset();
            byte[] out = digest.digest(data);
            return out;
        } catch (NoSuchAlgorithmException e) {
            Logger.warnCause(ALGORITHM_NAME, e);
            System.exit(1);
            return null;
        }
    }

    /*
     * Ed25519 parameters
     */

    static final BigInteger FIELD_PRIME = BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(19));
    /**
     * p - 2; v.modPow(PRIME_MINUS_TWO, p) is v's inverse, which is how pointAdd and sqrtRatio
     * divide.
     */
    static final BigInteger PRIME_MINUS_TWO = BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(21));
    /**
     * Equals (p + 3) / 8, since (2^255 - 16) / 8 = 2^252 - 2; sqrtRatio uses it for a candidate
     * root.
     */
    static final BigInteger SQRT_EXPONENT = BigInteger.valueOf(2).pow(252).subtract(BigInteger.valueOf(2));
    static final BigInteger GROUP_ORDER = BigInteger.valueOf(2).pow(252).add(new BigInteger("27742317777372353535851937790883648493"));
    static final BigInteger CURVE_D = new BigInteger("-4513249062541557337682894930092624173785641285191125241628941591882900924598840740");
    static final BigInteger SQRT_MINUS_ONE = new BigInteger("19681161376707505956807079304988542015446066515923890162744021073123829784752");
    static final BigInteger[] BASE_POINT = {
            new BigInteger("15112221349535400772501151409588531511454012693041857206046113283949847762202"),
            new BigInteger("46316835694926478169428394003475163141307993866256225615783033603165251855960")
    };
    static final BigInteger SCALAR_MASK = BigInteger.valueOf(2).pow(255).subtract(BigInteger.ONE);

    /*
     * Ed25519 helper functions
     */
    static final BigInteger TWO = BigInteger.valueOf(2);
    /**
     * BITS / 8 = 32 is the point and scalar size, BITS / 4 = 64 the signature size.
     */
    static final int BITS = 256;

    /*
     * Point addition
     *
     * Takes two points on the Edwards curve and outputs their sum.
     */
    private static BigInteger[] pointAdd(BigInteger[] point1, BigInteger[] point2) {

        BigInteger x1 = point1[0];
        BigInteger y1 = point1[1];
        BigInteger x2 = point2[0];
        BigInteger y2 = point2[1];

        // Sum on -x^2 + y^2 = 1 + d x^2 y^2, the equation isOnCurve tests: x3 = (x1 y2 + x2 y1) /
        // (1 + d x1 x2 y1 y2), y3 = (y1 y2 + x1 x2) / (1 - d x1 x2 y1 y2), reduced only at the
        // end.
        BigInteger x3 = x1.multiply(y2).add(x2.multiply(y1))
                .multiply(BigInteger.ONE.add(CURVE_D.multiply(x1).multiply(x2).multiply(y1).multiply(y2))
                        .modPow(PRIME_MINUS_TWO, FIELD_PRIME));
        BigInteger y3 = y1.multiply(y2).add(x1.multiply(x2))
                .multiply(BigInteger.ONE
                        .subtract(CURVE_D.multiply(x1).multiply(x2).multiply(y1).multiply(y2))
                        .modPow(PRIME_MINUS_TWO, FIELD_PRIME));

        return new BigInteger[]{x3.mod(FIELD_PRIME), y3.mod(FIELD_PRIME)};
    }

    /*
     * Point multiplication
     *
     * Takes a scalar and a point on the Edwards curve and outputs their product.
     */
    private static BigInteger[] scalarMult(BigInteger[] point, BigInteger scalar) {

        // Doubling the identity (0, 1) leaves it as is, so result starts as point, standing for
        // the scalar's top set bit.
        BigInteger[] result = {BigInteger.ZERO, BigInteger.ONE};
        BigInteger[] temp = pointAdd(result, result);
        result = pointAdd(temp, point);

        // Double-and-add from the next bit down; for 5 (binary 101): P, then bit 1 clear gives 2P,
        // then bit 0 set gives 4P + P = 5P.
        for (int i = scalar.bitLength() - 2; i >= 0; i--) {
            temp = pointAdd(result, result);
            if (scalar.testBit(i)) {
                result = pointAdd(temp, point);
            } else {
                result = temp;
            }
        }

        return result;
    }

    /*
     * Encoding scalars and points of the field Fp
     */
    private static byte[] encodeLittleEndian(BigInteger n) {
        // Always 32 bytes: a value with leading zero bytes is padded, the sign byte is dropped.
        byte[] r = n.toByteArray();
        byte[] returnValue = new byte[32];
        for (int i = 0; i < r.length && i < 32; i++)
            returnValue[i] = r[r.length - 1 - i];

        return returnValue;
    }

    private static byte[] encodePoint(BigInteger[] point) {

        BigInteger x = point[0];
        BigInteger y = point[1];
        byte[] byteY = encodeLittleEndian(y);
        // y is below 2^255, so the top bit of the last byte is free for x's parity; decodePoint
        // reads it as bit 255.
        byteY[byteY.length - 1] |= (x.testBit(0) ? 0x80 : 0);

        return byteY;
    }

    /*
     * Decoding scalars and points of the field Fp
     */
    private static int getBit(byte[] n, int i) {
        // Bit i % 8 of byte i / 8, little-endian; the & 1 drops the byte's sign extension.
        return (n[i / 8] >> (i % 8)) & 1;
    }

    private static BigInteger hashToInt(byte[] bytes) {

        byte[] r = sha512(bytes);

        BigInteger returnValue = BigInteger.ZERO;
        // All 64 hash bytes become one 512-bit little-endian integer with no reduction.
        for (int i = 0; i < 512; i++) {
            returnValue = returnValue.add(TWO.pow(i).multiply(BigInteger.valueOf(getBit(r, i))));
        }

        return returnValue;
    }

    private static boolean isOnCurve(BigInteger[] point) {
        BigInteger x = point[0];
        BigInteger y = point[1];

        BigInteger dxxyy = CURVE_D.multiply(x).multiply(x).multiply(y).multiply(y);
        boolean isValid = x.multiply(x).negate().add(y.multiply(y))
                .subtract(BigInteger.ONE).subtract(dxxyy).mod(FIELD_PRIME)
                .equals(BigInteger.ZERO);
        return isValid;
    }

    private static BigInteger decodeScalar(byte[] x) {
        byte[] copy = new byte[x.length];
        for (int i = 0; i < x.length; i++)
            copy[i] = x[x.length - 1 - i];

        // The reversed bytes are read as signed, so a high top bit gives a negative number; the
        // AND with SCALAR_MASK leaves its low 255 bits as a nonnegative value.
        BigInteger returnValue = new BigInteger(copy);
        return returnValue.and(SCALAR_MASK);
    }

    private static BigInteger[] decodePoint(byte[] b) throws Exception {

        byte[] copy = new byte[b.length];
        for (int i = 0; i < b.length; i++)
            copy[i] = b[b.length - 1 - i];

        // y is the low 255 bits; bit 255 is the x parity flag.
        BigInteger y = new BigInteger(copy).and((BigInteger.valueOf(2).pow(BITS - 1)).subtract(BigInteger.ONE));
        BigInteger r = sqrtRatio(y);
        // Of the roots r and p - r, the one whose low bit matches the flag is kept.
        BigInteger x = (r.testBit(0) == (getBit(b, BITS - 1) == 1) ? r : FIELD_PRIME.subtract(r));

        // compute corresponding point on the curve
        BigInteger[] returnValue = new BigInteger[]{x, y};

        // When u / v has no square root, x is wrong and this check rejects it.
        if (!isOnCurve(returnValue)) {
            throw new Exception("decoding point that is not on curve");
        }

        return returnValue;
    }

    private static BigInteger sqrtRatio(BigInteger x) {
        BigInteger u = x.multiply(x).subtract(BigInteger.ONE);
        BigInteger v = CURVE_D.multiply(x).multiply(x).add(BigInteger.ONE);
        // Candidate root of x^2 = u / v, with u = y^2 - 1 and v = d y^2 + 1 from the curve
        // equation.
        BigInteger r = u.multiply(v.modPow(PRIME_MINUS_TWO, FIELD_PRIME)).modPow(SQRT_EXPONENT, FIELD_PRIME);

        boolean check = r.multiply(r).subtract(u.multiply(v.modPow(PRIME_MINUS_TWO, FIELD_PRIME))).mod(FIELD_PRIME).equals(BigInteger.ZERO);
        // A candidate whose square is not u / v is multiplied by SQRT_MINUS_ONE and not rechecked
        // here; isOnCurve in decodePoint does that.
        if (!check) {
            r = r.multiply(SQRT_MINUS_ONE).mod(FIELD_PRIME);
        }

        // Returns the even one of r and p - r; decodePoint flips it when the encoded parity is
        // odd.
        BigInteger returnValue = (r.mod(TWO).equals(BigInteger.ZERO) ? r : FIELD_PRIME.subtract(r));

        return returnValue;
    }

}
