/*
 * Describes one web-shop entry by its title, an int image value and a product category. Title and
 * image are fixed at construction, and no setter is offered for the category.
 */
package com.ralravo.dss.amc.domain.model.app;

@SuppressWarnings("WeakerAccess")
public class WebShop {
    @SuppressWarnings("unused")
    public enum ProductType {
        blades,
        decals,
        cleaningKit,
        accessories,
    }

    private ProductType productType;
    private final String productTitle;
    private final int productImage;

    public ProductType getProductType() {
        return productType;
    }

    public int getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public WebShop(String productTitle, int productImage, ProductType productType) {
        this.productTitle = productTitle;
        this.productImage = productImage;
        this.productType = productType;
    }
}
