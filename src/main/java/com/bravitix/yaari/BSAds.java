/*
 * Wraps a single Ads object with no XML annotations; the explicit no-argument constructor lets
 * reflective mappers create it.
 */
package com.bravitix.yaari;

public class BSAds
{

    private Ads Ads;

    public BSAds(){}

    public Ads getAds ()
    {
        return Ads;
    }

    public void setAds (Ads Ads) {
        this.Ads = Ads;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Ads = "+Ads+"]";
    }
}
