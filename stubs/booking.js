// Stand-in server module (stubs/). Booking: requests make bookings (fare from great-circle distance, a driver assigned), cancels,
// flat-rate fares, promo codes, traveler info, nearby cars and the service area, distance and directions.
const { db, rest, events, now } = require('./core');

const CENTRE = [1.3521, 103.8198], AREA_KM = 50, SPEED_KMH = 30, BASE = 3.2, PER_KM = 0.75, PER_HOUR = 45, CURRENCY = 'SGD';
const drivers = [['Ravi', 'driver1', '+6591230001'], ['Mei', 'driver2', '+6591230002'], ['Ahmad', 'driver3', '+6591230003']];
const promos = { SAVE10: 10, WELCOME20: 20 }; // percent off
const info = {
  package: { title: 'Packages', items: ['Standard: 4 seats', 'Van: 7 seats', 'Executive: 4 seats, premium car'] },
  travelType: { title: 'Travel types', items: ['Personal', 'Business', 'Airport transfer'] },
};

const point = text => String(text).split(',').map(Number);
const rad = Math.PI / 180;
const km = ([lat1, lng1], [lat2, lng2]) => 12742 * Math.asin(Math.sqrt(Math.sin((lat2 - lat1) * rad / 2) ** 2
  + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin((lng2 - lng1) * rad / 2) ** 2));
const fare = (from, to, { hourly, roundTrip, promoCode } = {}) => Math.round(100 * (1 - (promos[promoCode] || 0) / 100)
  * (hourly ? hourly * PER_HOUR : (BASE + PER_KM * (to ? km(from, to) : 0)) * (roundTrip ? 2 : 1))) / 100;

rest['GET /maps/distance'] = ({ origin, destination }) => {
  const distance = km(point(origin), point(destination));
  return { distance: Math.round(distance * 1000), duration: Math.round(distance / SPEED_KMH * 3600) };
};
rest['GET /maps/directions'] = ({ origin, destination }) => ({ points: [point(origin), point(destination)] });
rest['GET /api/flatRate'] = ({ origin, destination }) => ({ fare: fare(point(origin), point(destination)), currencyISO: CURRENCY });
rest['GET /api/travelerInfo'] = ({ type }) => info[type];

events.checkPromo = ({ promoCode }) => promos[promoCode]
  ? { promoCode, valid: true, message: `${promoCode}: ${promos[promoCode]}% off` }
  : { promoCode, valid: false, message: `"${promoCode}" is not a valid promo code` };

// Cars circle the point, a little further on each minute; none outside the fleet's area.
events.nearbyCars = ({ lat, lng }) => {
  const outside = km([lat, lng], CENTRE) > AREA_KM, t = Date.now() / 60000;
  return { outside, vehicles: outside ? [] : [1, 2, 3, 4].map(i => ({
    vehicleId: 'car' + i, lat: lat + 0.005 * i * Math.sin(t + i), lng: lng + 0.005 * i * Math.cos(t + i) })) };
};

events.requestBooking = (data, userId) => {
  const bookId = String(db.nextBookId++), [driverFirstName, driverUserId, driverPhone] = drivers[bookId % drivers.length];
  return db.bookings[bookId] = {
    ...data, bookId, userId, status: 'booked', pickupTime: data.pickupTime === 'Now' ? now() : data.pickupTime,
    driverFirstName, driverUserId, driverPhone, trackUrl: `http://localhost:${process.env.PORT || 8899}/track?bookId=${bookId}`,
    fare: fare(data.pickup.geo, data.destination && data.destination.geo, data), currencyISO: CURRENCY,
  };
};
events.cancelRequest = ({ bookId }, userId) => {
  const book = db.bookings[bookId];
  if (book && book.userId === userId) book.status = 'canceled';
  return book;
};
rest['GET /track'] = ({ bookId }) => {
  const book = db.bookings[bookId];
  return book ? { status: book.status, driverFirstName: book.driverFirstName, pickup: book.pickup.address } : { returnCode: 404 };
};

module.exports = { promos };
