// Stand-in for the PremiumHelper SDK's support e-mail pair (not served).
package X7

class f_2(@JvmField val a: String, @JvmField val b: String)
