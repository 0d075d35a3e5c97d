/*
 * Describes a package with price, status, duration and use count, plus two nested read-only parts:
 * what remains of it, and its campaign discounts. Every field is private and has only a getter, so
 * nothing in these classes changes a value after it is set.
 */
package com.welsario.model.view;

public class Package {

    private int id;

    private String name;

    private String logo;

    private String color;

    private int price;

    private int lastPrice;

    private int status;

    private int duration;

    private String durationUnit;

    private int useCount;

    private Remaining remaining;

    private PackCampaign campaign;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getColor() {
        return color;
    }

    public int getPrice() {
        return price;
    }

    public int getLastPrice() {
        return lastPrice;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Counted in the unit from getDurationUnit; for example, 3 with "m" means three months, and 3
     * with any other unit means three days.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * "m" for months, otherwise days
     */
    public String getDurationUnit() {
        return durationUnit;
    }

    public int getUseCount() {
        return useCount;
    }

    public Remaining getRemaining() {
        return remaining;
    }

    public PackCampaign getCampaign() {
        return campaign;
    }

    /**
     * What is left of the package, kept as two separate counts: days and orders.
     */
    public static class Remaining {
        private int days;
        private int orders;

        public int getDays() {
            return days;
        }

        public int getOrders() {
            return orders;
        }
    }

    /**
     * Three percentage-and-cap pairs, for the overall discount, the delivery discount and the
     * order discount, each percent next to its maximum.
     */
    public static class PackCampaign {
        private int discountPercent;
        private int maxDiscount;
        private int discountDeliveryPercent;
        private int maxDiscountDelivery;
        private int discountOrderPercent;
        private int maxDiscountOrder;

        public int getDiscountPercent() {
            return discountPercent;
        }

        public int getMaxDiscount() {
            return maxDiscount;
        }

        public int getDiscountDeliveryPercent() {
            return discountDeliveryPercent;
        }

        public int getMaxDiscountDelivery() {
            return maxDiscountDelivery;
        }

        public int getDiscountOrderPercent() {
            return discountOrderPercent;
        }

        public int getMaxDiscountOrder() {
            return maxDiscountOrder;
        }
    }
}
