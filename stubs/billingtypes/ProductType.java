// Stand-in for the billing wrapper's product type.
package billingtypes;

public enum ProductType {
    INAPP, SUBS
}
