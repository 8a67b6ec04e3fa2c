package com.google.ads;

/**
 * Stand-in for the ad service's request, whose SDK no registry serves: a generic request with
 * nothing in it.
 */
public class AdRequest {
}
