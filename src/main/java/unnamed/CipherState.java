/*
 * Holds a large set of plain int words that code in this package reads and rewrites directly by
 * field name; the class has no methods, constructors or checks of its own. A new instance starts
 * with every field at zero, and all holders of one instance see each other's writes at once.
 * Because the class and its fields are package-private, only types in package unnamed can reach
 * them.
 */
package unnamed;

/**
 * The words that the bitslice transforms read and rewrite in place, one int field per name.
 */
final class CipherState {

    /**
     * Some names differ by case alone (A and a, B and b). Java treats them as distinct fields, so
     * a slip of case in a reference quietly addresses another word.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b;
    int c, d, e, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD;
    int aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY;
    int aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at;
    int au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO;
    int bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj;
    int bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA, cB, cC, cD, cE;
    int cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm;
    /**
     * Arithmetic on these int fields wraps around on overflow, as Java int arithmetic does,
     * without an exception, so results are taken modulo 2^32.
     */
    int cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, f01, f02, f03, f04, f05, f06, f07;
    int f08, f09, f10, f11, f12, f13, f14, f15, f16, f17, f18, f19, f20, f21, f22, f23, f24;
    int f25, f26, f27, f28, f29, f30, f31, f32, f33, f34, f35, f36, f37, f38, f39, f40, f41;
    int f42, f43, f44, f45, f46, f47, f48, f49, f50, f51, f52, f53, f54, f55, f56, f57, f58;
    int f59, f60, f61, f62, f63, f64, f65, f66, f67, f68, f69, f70, f71, f72, f73, f74, f75;
    int f76, f77, f78, f79, f80, f81, f82, f83, f84, f85, f86, f87, f88, f89, f90, f91, f92;
    int f93, f94, f95, f96, f97, f98, f99, f100, f101, f102, f103, f104, f105, f106, f107;
    int f108, f109, f110, f111, f112, f113, f114, f115, f116, f117, f118, f119, f120, f121;
    int f122, f123, f124, f125, f126, f127, f128, f129, f130, f131, f132, f133, f134, f135;
    int f136, f137, f138, f139, f140, f141, f142, f143, f144, f145, f146, f147, f148, f149;
    /**
     * The numbered series are not contiguous: w7, w15 and x21, for example, are not declared. Code
     * that names such a number fails to compile rather than reaching a neighbour.
     */
    int f150, f151, f152, f153, f154, w0, w1, w2, w3, w4, w5, w6, w8, w9, w10, w11, w12, w13;
    int w14, w16, w17, w18, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32;
    int w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w49, w50;
    int w51, w52, w53, w54, w55, w56, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68;
    int w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85;
    int w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102;
    int w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116;
    int w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130;
    int w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144;
    int w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158;
    /**
     * Instances carry no synchronization, so threads writing the same instance must be coordinated
     * by the caller.
     */
    int w159, w160, w161, w162, w163, w164, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11;
    int x12, x13, x14, x15, x16, x17, x18, x19, x20, x22, x23, x25, x26, x27, x28, x29, x30;
    int x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x43, x45, x46, x47, x48, x49;
    int x50, x51, x52, x53, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66;
    int x67, x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x85;
    int x86, x87, x88, x89, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102;
    int x103, x104, x105, x106, x107, x108, x110, x111, x112, x113, x114, x115, x116, x118;
    int x119, x120, x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132;
    int x133, x134, x135, x136, x137, x138, x139, x140, x141, x142, x143, x144, x145, x146;
    int x147, x149, x150, x151, x152, x153, x154, x155, x157, x158, x159, x160, x161, x162;
    int x163, x164;
}
